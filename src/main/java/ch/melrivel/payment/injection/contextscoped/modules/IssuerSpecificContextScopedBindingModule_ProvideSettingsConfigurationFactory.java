/*
 * Supplies SettingsConfiguration by calling the module's static provider on each get(), so every
 * call yields a new object; create() hands out one shared factory.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import dagger.internal.Factory;

import o.SettingsConfiguration;

public final class IssuerSpecificContextScopedBindingModule_ProvideSettingsConfigurationFactory implements Factory<SettingsConfiguration> {
  @Override
  public final SettingsConfiguration get() {
    return provideSettingsConfiguration();
  }

  public static IssuerSpecificContextScopedBindingModule_ProvideSettingsConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsConfiguration provideSettingsConfiguration() {
    SettingsConfiguration configuration = IssuerSpecificContextScopedBindingModule.provideSettingsConfiguration();
    // Provider methods not marked @Nullable may not return null, so a null result fails here with
    // a NullPointerException before it reaches the graph.
    if (configuration == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return configuration;
  }

  /**
   * The holder creates the single instance only when create() first touches it, relying on Java
   * class initialisation for lazy, thread-safe setup.
   */
  static final class InstanceHolder {
    private static final IssuerSpecificContextScopedBindingModule_ProvideSettingsConfigurationFactory INSTANCE = new IssuerSpecificContextScopedBindingModule_ProvideSettingsConfigurationFactory();

    private InstanceHolder() {}
  }
}
