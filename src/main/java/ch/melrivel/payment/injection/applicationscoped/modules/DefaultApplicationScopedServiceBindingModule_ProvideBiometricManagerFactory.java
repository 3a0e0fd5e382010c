/*
 * Adapts the module's biometric-manager method to a Factory. get() reads the application context
 * from the held provider on each call and passes it to the static provide method. That method asks
 * the module for a BiometricManager and refuses a null result.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApplicationScopedServiceBindingModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final Provider<Context> contextProvider;

  public DefaultApplicationScopedServiceBindingModule_ProvideBiometricManagerFactory(
      Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public final BiometricManager get() {
    // No manager is cached, so every get() builds through the module again, using the context the
    // provider returns at that call.
    return provideBiometricManager(contextProvider.get());
  }

  public static DefaultApplicationScopedServiceBindingModule_ProvideBiometricManagerFactory create(
      Provider<Context> contextProvider) {
    return new DefaultApplicationScopedServiceBindingModule_ProvideBiometricManagerFactory(contextProvider);
  }

  public static BiometricManager provideBiometricManager(Context applicationContext) {
    BiometricManager manager = DefaultApplicationScopedServiceBindingModule.provideBiometricManager(applicationContext);
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }
}
