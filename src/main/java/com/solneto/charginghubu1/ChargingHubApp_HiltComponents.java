/*
 * Declares the app's dependency-injection component tree. SingletonC is the root Dagger component.
 * Each nested builder module registers one child subcomponent and binds Hilt's generic builder
 * type to that child's Builder. The parent chain is: SingletonC over ActivityRetainedC and
 * ServiceC, ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC,
 * and FragmentC over ViewWithFragmentC, so a child can use its ancestors' bindings. Components
 * implement the *_GeneratedInjector interfaces of the classes they inject, plus the entry points
 * Hilt's managers use to get the next builder down.
 */
package com.solneto.charginghubu1;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.solneto.charginghubu1.db.DbModule;
import com.solneto.charginghubu1.favorite.FavoriteActivity_GeneratedInjector;
import com.solneto.charginghubu1.search.HubDetailActivity_GeneratedInjector;
import com.solneto.charginghubu1.search.SearchActivity_GeneratedInjector;
import com.solneto.charginghubu1.setting.MineActivity_GeneratedInjector;
import com.solneto.charginghubu1.setting.MineFragment_GeneratedInjector;
import com.solneto.xbqsdk.XbqSdkModule;
import com.solneto.xbqsdk.core.filefinder.XbqFileFinderModule;
import com.solneto.xbqsdk.core.pay.ChoosePayTypeDialog_GeneratedInjector;
import com.solneto.xbqsdk.core.pay.WxAppRegister_GeneratedInjector;
import com.solneto.xbqsdk.core.pay.XbqPayButtonFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.account.XbqDeleteAccountFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.account.XbqLoginFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.account.XbqRegisterFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.mine.XbqMineFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.mine.XbqShareAppActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.setting.OtherSettingActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity_GeneratedInjector;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity_GeneratedInjector;
import com.xiaobaqi.xbqdemo.wxapi.WXPayEntryActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and builder modules and has no fields or
 * methods of its own.
 */
public final class ChargingHubApp_HiltComponents {
  /**
   * The private constructor blocks instantiation, since every member is a nested static type
   * reached through the class name.
   */
  private ChargingHubApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the ViewWithFragment of an {@link androidx.fragment.app.Fragment}.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * A builder for {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link androidx.fragment.app.Fragment}.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements MineFragment_GeneratedInjector,
      ChoosePayTypeDialog_GeneratedInjector,
      XbqPayButtonFragment_GeneratedInjector,
      XbqDeleteAccountFragment_GeneratedInjector,
      XbqLoginFragment_GeneratedInjector,
      XbqRegisterFragment_GeneratedInjector,
      XbqMineFragment_GeneratedInjector,
      PrivacyDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder for {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link android.view.View}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A builder for {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link androidx.lifecycle.ViewModel}.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * A builder for {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link android.app.Activity}.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      FavoriteActivity_GeneratedInjector,
      HubDetailActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      MineActivity_GeneratedInjector,
      XbqFeedbackActivity_GeneratedInjector,
      XbqWebviewActivity_GeneratedInjector,
      XbqLoginActivity_GeneratedInjector,
      DevInfoActivity_GeneratedInjector,
      XbqShareAppActivity_GeneratedInjector,
      CommonProductActivity_GeneratedInjector,
      XbqVipActivity_GeneratedInjector,
      OtherSettingActivity_GeneratedInjector,
      XbqAboutActivity_GeneratedInjector,
      XbqSettingActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder for {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component that lives across configuration changes of a
   * {@link androidx.activity.ComponentActivity}.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * A builder for {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link android.app.Service}.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * A builder for {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DbModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          XbqFileFinderModule.class,
          XbqSdkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ChargingHubApp_GeneratedInjector,
      WxAppRegister_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only in FragmentC, so each ViewWithFragmentC is a child of a fragment's component
   * and sees its bindings. Listing the subcomponent here is what lets Dagger supply a
   * ViewWithFragmentC.Builder.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Has no body and only aliases one builder type to another. FragmentC exposes
     * ViewWithFragmentComponentBuilder through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, and this binding resolves
     * that request to ViewWithFragmentC.Builder. Without it, that entry point has no binding and
     * the graph cannot be built.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, which makes FragmentC a child of the activity component. A
   * fragment can therefore use activity, activity-retained and singleton bindings, but it cannot
   * use another fragment's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Resolves the FragmentComponentBuilder requested through ActivityC's
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so a plain view's ViewC is parented by the activity component,
   * not by a fragment. Views that need fragment bindings use ViewWithFragmentC instead.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Lets ActivityC's ViewComponentManager.ViewComponentBuilderEntryPoint return a ViewC.Builder
     * when asked for a ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC is a sibling of ActivityC.
   * It sees only activity-retained and singleton bindings, never activity- or fragment-level ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelComponentBuilder to ViewModelC.Builder, the builder that Hilt's ViewModel
     * factory requests before reading the MainViewModel map binding installed in ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of the component that outlives
   * configuration changes. An activity recreated after rotation can get a new ActivityC under the
   * same retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
     * and this binding makes the ActivityComponentBuilder it returns resolve to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the application-lifetime
   * root and the parent of both the activity and ViewModel branches.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies the ActivityRetainedComponentBuilder that SingletonC exposes through its
     * ActivityRetainedComponentBuilderEntryPoint wrapper interface.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component whose only parent is the root, outside
   * the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps the ServiceComponentBuilder that SingletonC exposes through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
