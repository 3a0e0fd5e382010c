/*
 * Supplies an untyped certificate-parameters value that the module's
 * provideDefaultCertificateParameters method derives from a CertificateConfig. get forwards to the
 * public getDefaultCertificateParameters method, which resolves the config provider and calls the
 * static helper. That helper throws a NullPointerException instead of returning null. The result
 * is declared only as Object, so callers must know its real type.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.CertificateConfig;

public final class MelrivelLibraryModule_ProvideDefaultCertificateParametersFactory implements Factory<Object> {
  private final MelrivelLibraryModule module;

  private final Provider<CertificateConfig> configProvider;

  public MelrivelLibraryModule_ProvideDefaultCertificateParametersFactory(MelrivelLibraryModule module,
      Provider<CertificateConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return getDefaultCertificateParameters();
  }

  /**
   * Gives the same value as get through the same delegation, but can be called on the concrete
   * factory type.
   */
  public Object getDefaultCertificateParameters() {
    return provideDefaultCertificateParameters(module, configProvider.get());
  }

  public static MelrivelLibraryModule_ProvideDefaultCertificateParametersFactory create(
      MelrivelLibraryModule module, Provider<CertificateConfig> configProvider) {
    return new MelrivelLibraryModule_ProvideDefaultCertificateParametersFactory(module, configProvider);
  }

  public static Object provideDefaultCertificateParameters(MelrivelLibraryModule module,
      CertificateConfig config) {
    Object parameters = module.provideDefaultCertificateParameters(config);
    if (parameters == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return parameters;
  }
}
