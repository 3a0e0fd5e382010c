/*
 * Supplies an untyped signature-provider value from the module's provideSignatureProviderService
 * method, fed by one Object dependency. get forwards to the public getSignatureProviderService
 * method, which resolves the dependency and calls the static helper. That helper throws a
 * NullPointerException when the module returns null. Both the dependency and the result are typed
 * only as Object.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServicesModule_ProvideSignatureProviderServiceFactory implements Factory<Object> {
  private final ProvidedServicesModule module;

  private final Provider<Object> dependencyProvider;

  public ProvidedServicesModule_ProvideSignatureProviderServiceFactory(
      ProvidedServicesModule module, Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    return getSignatureProviderService();
  }

  /**
   * Gives the same result as get, and can be called on the concrete factory type.
   */
  public Object getSignatureProviderService() {
    return provideSignatureProviderService(module, dependencyProvider.get());
  }

  public static ProvidedServicesModule_ProvideSignatureProviderServiceFactory create(
      ProvidedServicesModule module, Provider<Object> dependencyProvider) {
    return new ProvidedServicesModule_ProvideSignatureProviderServiceFactory(module, dependencyProvider);
  }

  public static Object provideSignatureProviderService(ProvidedServicesModule module,
      Object dependency) {
    Object service = module.provideSignatureProviderService(dependency);
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }
}
