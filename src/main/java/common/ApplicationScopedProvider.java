/*
 * Dagger factory that returns the object from the whitelabel binding module's provideScopedObject
 * and throws NullPointerException if that is null. One shared instance lives in the holder class
 * and is created when getInstance first touches it.
 */
package common;

import ch.melrivel.payment.sc.injection.applicationscoped.modules.WhitelabelApplicationScopedBindingModule;

import dagger.internal.Factory;

public final class ApplicationScopedProvider implements Factory<Object> {
  public static ApplicationScopedProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    Object object = WhitelabelApplicationScopedBindingModule.provideScopedObject();
    if (object != null) {
      return object;
    }
    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
  }
  
  static final class InstanceHolder {
    private static final ApplicationScopedProvider INSTANCE = new ApplicationScopedProvider();
  }
}
