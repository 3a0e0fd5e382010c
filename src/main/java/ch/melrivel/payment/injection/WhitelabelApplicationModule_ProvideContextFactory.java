/*
 * Supplies the application Context through WhitelabelApplicationModule. On every call, get()
 * resolves the MelrivelApplication from its provider and passes it, with the stored module
 * instance, to the static provideContext, which delegates to the module and checks its result.
 */
package ch.melrivel.payment.injection;

import android.content.Context;

import ch.melrivel.payment.MelrivelApplication;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WhitelabelApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final WhitelabelApplicationModule module;

  private final Provider<MelrivelApplication> applicationProvider;

  public WhitelabelApplicationModule_ProvideContextFactory(WhitelabelApplicationModule module,
      Provider<MelrivelApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static WhitelabelApplicationModule_ProvideContextFactory create(
      WhitelabelApplicationModule module, Provider<MelrivelApplication> applicationProvider) {
    return new WhitelabelApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(WhitelabelApplicationModule instance,
      MelrivelApplication application) {
    Context context = instance.provideContext(application);
    // A null result is refused with a NullPointerException rather than passed on. Since
    // WhitelabelApplicationModule.provideContext returns the application it is given, this fires
    // only if the application provider yields null.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }
}
