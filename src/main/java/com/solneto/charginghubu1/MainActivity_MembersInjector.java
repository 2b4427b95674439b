/*
 * Fills MainActivity's favoriteRepository and userCache fields from two providers held since
 * construction. Each static setter assigns the field directly, so both fields must be reachable
 * from this package.
 */
package com.solneto.charginghubu1;

import com.solneto.charginghubu1.db.FavoriteRepository;
import com.solneto.xbqsdk.net.UserCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Read only when injectMembers runs. Whether get() returns a shared instance depends on how the
  // binding is scoped.
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<UserCache> userCacheProvider;

  public MainActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<UserCache> userCacheProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<UserCache> userCacheProvider) {
    return new MainActivity_MembersInjector(favoriteRepositoryProvider, userCacheProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The repository is set before the cache, and each get() is called at injection time, not when
    // this injector is created.
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectUserCache(instance, userCacheProvider.get());
  }

  public static void injectFavoriteRepository(MainActivity instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectUserCache(MainActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }
}
