/*
 * Adapts the module's hardening-config method to a Factory typed as Object. get() forwards to
 * getHardeningConfig(), which calls the static provide method. That method calls the module and
 * throws if it returns null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

public final class IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory implements Factory<Object> {
  @Override
  public final Object get() {
    return getHardeningConfig();
  }

  public final Object getHardeningConfig() {
    return provideHardeningConfig();
  }

  public static IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory create(
      ) {
    // A single shared instance lives in the holder and is created by the JVM on first use; the
    // factory needs no inputs, so one object serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static Object provideHardeningConfig() {
    Object hardeningConfig = IssuerSpecificApplicationScopedBindingModule.provideHardeningConfig();
    if (hardeningConfig == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return hardeningConfig;
  }

  static final class InstanceHolder {
    private static final IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory INSTANCE = new IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory();

    private InstanceHolder() {}
  }
}
