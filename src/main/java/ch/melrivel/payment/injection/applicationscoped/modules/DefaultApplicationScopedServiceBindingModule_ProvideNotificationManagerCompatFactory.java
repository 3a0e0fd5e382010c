/*
 * Adapts the module's package-private notificationManager method to a Factory of
 * NotificationManagerCompat. get() takes a context from the provider each time and passes it
 * through the static method, which throws on a null result.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApplicationScopedServiceBindingModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public DefaultApplicationScopedServiceBindingModule_ProvideNotificationManagerCompatFactory(
      Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public final NotificationManagerCompat get() {
    return provideNotificationManagerCompat(contextProvider.get());
  }

  public static DefaultApplicationScopedServiceBindingModule_ProvideNotificationManagerCompatFactory create(
      Provider<Context> contextProvider) {
    return new DefaultApplicationScopedServiceBindingModule_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // The module method has a different name from this wrapper and no public modifier, so only
    // code in this package, such as this class, can call it.
    NotificationManagerCompat compat = DefaultApplicationScopedServiceBindingModule.notificationManager(context);
    if (compat == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return compat;
  }
}
