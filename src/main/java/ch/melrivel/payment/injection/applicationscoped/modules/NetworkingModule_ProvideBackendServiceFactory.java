/*
 * Adapts the networking module's backend-service method to a Factory. get() resolves the context,
 * configuration and backend settings from their providers and passes them through the static
 * method to the module, throwing if it returns null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.BackendService;
import o.BackendSettings;
import o.Configuration;

public final class NetworkingModule_ProvideBackendServiceFactory implements Factory<BackendService> {
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BackendSettings> backendSettingsProvider;

  public NetworkingModule_ProvideBackendServiceFactory(Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<BackendSettings> backendSettingsProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.backendSettingsProvider = backendSettingsProvider;
  }

  @Override
  public final BackendService get() {
    // Providers are read on each call and no BackendService is stored, so two get() calls ask the
    // module twice.
    return provideBackendService(contextProvider.get(), configurationProvider.get(), backendSettingsProvider.get());
  }

  public static NetworkingModule_ProvideBackendServiceFactory create(
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<BackendSettings> backendSettingsProvider) {
    return new NetworkingModule_ProvideBackendServiceFactory(contextProvider, configurationProvider, backendSettingsProvider);
  }

  public static BackendService provideBackendService(Context context, Configuration configuration,
      BackendSettings view) {
    BackendService backendService = NetworkingModule.provideBackendService(context, configuration, view);
    // This check keeps a null BackendService from reaching the issuer-backend-service factory,
    // which takes its input from a Provider<BackendService>.
    if (backendService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return backendService;
  }
}
