/*
 * Supplies an Android Vibrator by passing a Context to the module's provideVibrator method. get
 * resolves the Context provider, then calls the static helper, which returns the module's Vibrator
 * or throws a NullPointerException if it is null. The factory holds only the module and the
 * provider, so every call runs the module again.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServicesModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final ProvidedServicesModule module;

  private final Provider<Context> contextProvider;

  public ProvidedServicesModule_ProvideVibratorFactory(ProvidedServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    return provideVibrator(module, contextProvider.get());
  }

  public static ProvidedServicesModule_ProvideVibratorFactory create(ProvidedServicesModule module,
      Provider<Context> contextProvider) {
    return new ProvidedServicesModule_ProvideVibratorFactory(module, contextProvider);
  }

  public static Vibrator provideVibrator(ProvidedServicesModule module, Context context) {
    Vibrator vibrator = module.provideVibrator(context);
    if (vibrator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return vibrator;
  }
}
