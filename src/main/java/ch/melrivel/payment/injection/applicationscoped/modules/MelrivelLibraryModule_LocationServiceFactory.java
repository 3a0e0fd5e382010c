/*
 * Supplies a LocationService by handing one Object dependency to the module's locationService
 * method. Each get call pulls a fresh value from the dependency provider and passes it, with the
 * held module, to the static locationService helper. That helper rejects a null result with a
 * NullPointerException, so callers never receive null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.LocationService;

public final class MelrivelLibraryModule_LocationServiceFactory implements Factory<LocationService> {
  private final MelrivelLibraryModule module;

  private final Provider<Object> dependencyProvider;

  public MelrivelLibraryModule_LocationServiceFactory(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LocationService get() {
    return locationService(module, dependencyProvider.get());
  }

  public static MelrivelLibraryModule_LocationServiceFactory create(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    return new MelrivelLibraryModule_LocationServiceFactory(module, dependencyProvider);
  }

  /**
   * Can be called without a factory instance, and its null check is the only guard on the module's
   * result.
   */
  public static LocationService locationService(MelrivelLibraryModule module, Object dependency) {
    LocationService service = module.locationService(dependency);
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }
}
