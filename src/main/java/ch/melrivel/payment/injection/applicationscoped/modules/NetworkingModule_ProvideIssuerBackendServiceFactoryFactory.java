/*
 * Adapts the networking module's issuer-backend-service-factory method to an Object-typed Factory.
 * It sits at the end of a chain: its two inputs are the IssuerBackendConfiguration and
 * BackendService types that the issuer-configuration and backend-service factories produce. get()
 * resolves both through getIssuerBackendService(), and the static method then calls the module and
 * throws on null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.BackendService;
import o.IssuerBackendConfiguration;

public final class NetworkingModule_ProvideIssuerBackendServiceFactoryFactory implements Factory<Object> {
  private final Provider<IssuerBackendConfiguration> backendConfigurationProvider;

  private final Provider<BackendService> backendServiceProvider;

  public NetworkingModule_ProvideIssuerBackendServiceFactoryFactory(
      Provider<IssuerBackendConfiguration> backendConfigurationProvider,
      Provider<BackendService> backendServiceProvider) {
    this.backendConfigurationProvider = backendConfigurationProvider;
    this.backendServiceProvider = backendServiceProvider;
  }

  @Override
  public final Object get() {
    return getIssuerBackendService();
  }

  public final Object getIssuerBackendService() {
    // The configuration provider is resolved before the backend service provider, so any work
    // those providers do happens in that order.
    return provideIssuerBackendServiceFactory(backendConfigurationProvider.get(), backendServiceProvider.get());
  }

  public static NetworkingModule_ProvideIssuerBackendServiceFactoryFactory create(
      Provider<IssuerBackendConfiguration> backendConfigurationProvider,
      Provider<BackendService> backendServiceProvider) {
    return new NetworkingModule_ProvideIssuerBackendServiceFactoryFactory(backendConfigurationProvider, backendServiceProvider);
  }

  public static Object provideIssuerBackendServiceFactory(
      IssuerBackendConfiguration backendConfiguration, BackendService backendService) {
    Object serviceFactory = NetworkingModule.provideIssuerBackendServiceFactory(backendConfiguration, backendService);
    if (serviceFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return serviceFactory;
  }
}
