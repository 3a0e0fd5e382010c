/*
 * Yields a BnplService by resolving an Object dependency and passing it to the module's
 * provideBnplService method. The static provideBnplService helper holds the whole delegation and
 * the null check. get only feeds it the held module and a freshly resolved dependency, so both
 * paths behave alike.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.BnplService;

public final class MelrivelLibraryModule_ProvideBnplServiceFactory implements Factory<BnplService> {
  private final MelrivelLibraryModule module;

  private final Provider<Object> dependencyProvider;

  public MelrivelLibraryModule_ProvideBnplServiceFactory(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BnplService get() {
    return provideBnplService(module, dependencyProvider.get());
  }

  public static MelrivelLibraryModule_ProvideBnplServiceFactory create(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    return new MelrivelLibraryModule_ProvideBnplServiceFactory(module, dependencyProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException rather than handing back a null
   * service.
   */
  public static BnplService provideBnplService(MelrivelLibraryModule module, Object dependency) {
    BnplService service = module.provideBnplService(dependency);
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }
}
