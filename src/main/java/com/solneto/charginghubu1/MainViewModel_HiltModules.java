/*
 * Registers MainViewModel with Hilt under one string key, split into two modules that must use
 * exactly the same key.
 */
package com.solneto.charginghubu1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Installed in ViewModelC, this puts MainViewModel into the ViewModel map under its class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.solneto.charginghubu1.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Installed in ActivityRetainedC, this adds the matching key to a set. If one string changes
     * without the other, the two no longer match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solneto.charginghubu1.MainViewModel";
    }
  }
}
