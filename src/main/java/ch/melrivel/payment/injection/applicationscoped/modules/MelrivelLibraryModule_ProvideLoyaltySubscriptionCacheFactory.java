/*
 * Provides a LoyaltySubscriptionCache by calling the module's provideLoyaltySubscriptionCache
 * method with one Object dependency. get pulls that dependency from its provider on each call and
 * hands it, with the held module, to the static helper. The helper passes on the module's result
 * unchanged unless it is null, which raises a NullPointerException.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.LoyaltySubscriptionCache;

public final class MelrivelLibraryModule_ProvideLoyaltySubscriptionCacheFactory implements Factory<LoyaltySubscriptionCache> {
  private final MelrivelLibraryModule module;

  private final Provider<Object> dependencyProvider;

  public MelrivelLibraryModule_ProvideLoyaltySubscriptionCacheFactory(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LoyaltySubscriptionCache get() {
    return provideLoyaltySubscriptionCache(module, dependencyProvider.get());
  }

  public static MelrivelLibraryModule_ProvideLoyaltySubscriptionCacheFactory create(
      MelrivelLibraryModule module, Provider<Object> dependencyProvider) {
    return new MelrivelLibraryModule_ProvideLoyaltySubscriptionCacheFactory(module, dependencyProvider);
  }

  public static LoyaltySubscriptionCache provideLoyaltySubscriptionCache(MelrivelLibraryModule module,
      Object dependency) {
    // The factory keeps no reference to the returned cache, so whether one instance is shared
    // across calls depends on the module or on scoping around this factory.
    LoyaltySubscriptionCache cache = module.provideLoyaltySubscriptionCache(dependency);
    if (cache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cache;
  }
}
