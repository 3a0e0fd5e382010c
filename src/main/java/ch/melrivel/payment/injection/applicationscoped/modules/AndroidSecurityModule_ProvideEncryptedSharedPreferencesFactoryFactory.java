/*
 * Adapts the security module's encrypted-preferences method to a Factory. get() takes a Context
 * from the held provider at the moment of the call and passes it to the static provide method.
 * That method calls the module and turns a null result into an exception. The static method can
 * also be called directly with a context, without any provider.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.EncryptedSharedPreferencesFactory;

public final class AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory implements Factory<EncryptedSharedPreferencesFactory> {
  private final Provider<Context> contextProvider;

  public AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory(
      Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public final EncryptedSharedPreferencesFactory get() {
    return provideEncryptedSharedPreferencesFactory(contextProvider.get());
  }

  public static AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory create(
      Provider<Context> contextProvider) {
    return new AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory(contextProvider);
  }

  public static EncryptedSharedPreferencesFactory provideEncryptedSharedPreferencesFactory(
      Context context) {
    EncryptedSharedPreferencesFactory factory = AndroidSecurityModule.provideEncryptedSharedPreferencesFactory(context);
    // A null from the module stops here with an exception, so callers of this factory never
    // receive null.
    if (factory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return factory;
  }
}
