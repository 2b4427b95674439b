/*
 * Fills WelcomeActivity's userCache and userRepository fields from providers held since
 * construction. injectMembers sets the cache first, then the repository, with each provider
 * queried at that moment. The static setters can also be called on their own with ready values.
 */
package com.solneto.charginghubu1;

import com.solneto.xbqsdk.net.UserCache;
import com.solneto.xbqsdk.net.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  // get() runs once per injectMembers call, so reinjecting an instance may yield a different
  // object unless the binding is scoped.
  private final Provider<UserCache> userCacheProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WelcomeActivity_MembersInjector(Provider<UserCache> userCacheProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userCacheProvider = userCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<UserCache> userCacheProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WelcomeActivity_MembersInjector(userCacheProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectUserCache(instance, userCacheProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserCache(WelcomeActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  // Assigns the field directly, so userRepository must be visible within this package.
  public static void injectUserRepository(WelcomeActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
