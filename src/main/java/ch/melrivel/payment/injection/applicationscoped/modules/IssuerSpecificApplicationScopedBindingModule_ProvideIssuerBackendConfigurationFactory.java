/*
 * Adapts the module's issuer-backend-configuration method to a Factory with five inputs. Each
 * get() resolves the CA content, PIN manager, hardening config, configuration and issuer settings
 * from their providers. It hands them to the static method, which passes them on to the module and
 * throws on a null result.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.Configuration;
import o.IssuerBackendConfiguration;
import o.IssuerSettings;

public final class IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory implements Factory<IssuerBackendConfiguration> {
  /**
   * Three providers share the type Provider<Object>, so the compiler cannot catch them being
   * passed in the wrong order to the constructor or create(). The order is CA content, PIN
   * manager, then hardening config.
   */
  private final Provider<Object> cAContentProvider;

  private final Provider<Object> pinManagerProvider;

  private final Provider<Object> hardeningConfigProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<IssuerSettings> issuerSettingsProvider;

  public IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory(
      Provider<Object> cAContentProvider, Provider<Object> pinManagerProvider,
      Provider<Object> hardeningConfigProvider, Provider<Configuration> configurationProvider,
      Provider<IssuerSettings> issuerSettingsProvider) {
    this.cAContentProvider = cAContentProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.hardeningConfigProvider = hardeningConfigProvider;
    this.configurationProvider = configurationProvider;
    this.issuerSettingsProvider = issuerSettingsProvider;
  }

  @Override
  public final IssuerBackendConfiguration get() {
    return provideIssuerBackendConfiguration(cAContentProvider.get(), pinManagerProvider.get(), hardeningConfigProvider.get(), configurationProvider.get(), issuerSettingsProvider.get());
  }

  public static IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory create(
      Provider<Object> cAContentProvider, Provider<Object> pinManagerProvider,
      Provider<Object> hardeningConfigProvider, Provider<Configuration> configurationProvider,
      Provider<IssuerSettings> issuerSettingsProvider) {
    return new IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory(cAContentProvider, pinManagerProvider, hardeningConfigProvider, configurationProvider, issuerSettingsProvider);
  }

  public static IssuerBackendConfiguration provideIssuerBackendConfiguration(
      Object cAContent, Object pinManager, Object hardeningConfig, Configuration configuration,
      IssuerSettings issuerSettings) {
    // A null result becomes a NullPointerException here, so a missing configuration fails when it
    // is injected rather than later, where it is used.
    IssuerBackendConfiguration backendConfiguration = IssuerSpecificApplicationScopedBindingModule.provideIssuerBackendConfiguration(cAContent, pinManager, hardeningConfig, configuration, issuerSettings);
    if (backendConfiguration == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return backendConfiguration;
  }
}
