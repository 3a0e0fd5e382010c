/*
 * Supplies the ApplicationContext Context: get() pulls the application from its provider on every
 * call and passes it, with the module, to the static provideContext, which calls the module method
 * and rejects a null result.
 */
package ch.melrivel.payment.injection;

import android.content.Context;

import ch.melrivel.payment.MelrivelApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<MelrivelApplication> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<MelrivelApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Context get() {
    // No caching here; each get() repeats the provider lookup and the module call.
    return provideContext(module, applicationProvider.get());
  }

  /**
   * create only wraps the two arguments; nothing is resolved until get() runs.
   */
  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<MelrivelApplication> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationModule instance,
      MelrivelApplication application) {
    Context context = instance.provideContext(application);
    // Example: if applicationProvider yields null, ApplicationModule.provideContext returns that
    // null, and this check throws NullPointerException instead of handing null to a consumer.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }
}
