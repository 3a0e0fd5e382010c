/*
 * Supplies an Android NotificationManager by passing a Context to the module's
 * provideNotificationManger method. get resolves the Context provider on each call and forwards
 * the held module and that Context to the static helper. The helper returns the module's manager
 * or throws a NullPointerException when the module yields null, so a null is reported here rather
 * than at the caller.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServicesModule_ProvideNotificationMangerFactory implements Factory<NotificationManager> {
  private final ProvidedServicesModule module;

  private final Provider<Context> contextProvider;

  public ProvidedServicesModule_ProvideNotificationMangerFactory(ProvidedServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManger(module, contextProvider.get());
  }

  public static ProvidedServicesModule_ProvideNotificationMangerFactory create(
      ProvidedServicesModule module, Provider<Context> contextProvider) {
    return new ProvidedServicesModule_ProvideNotificationMangerFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly, so it can be called without going through a provider.
   */
  public static NotificationManager provideNotificationManger(ProvidedServicesModule module,
      Context context) {
    NotificationManager manager = module.provideNotificationManger(context);
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }
}
