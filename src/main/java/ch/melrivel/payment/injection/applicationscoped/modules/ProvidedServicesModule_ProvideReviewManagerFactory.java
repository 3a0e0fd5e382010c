/*
 * Provides the Play Core ReviewManager by handing a Context to the module's provideReviewManager
 * method. get resolves the Context provider and calls the static helper with the held module, and
 * the helper throws a NullPointerException instead of returning null. Each get call reaches the
 * module again, so any reuse of one manager depends on the module or on surrounding scoping.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServicesModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final ProvidedServicesModule module;

  private final Provider<Context> contextProvider;

  public ProvidedServicesModule_ProvideReviewManagerFactory(ProvidedServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(module, contextProvider.get());
  }

  public static ProvidedServicesModule_ProvideReviewManagerFactory create(
      ProvidedServicesModule module, Provider<Context> contextProvider) {
    return new ProvidedServicesModule_ProvideReviewManagerFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(ProvidedServicesModule module, Context context) {
    ReviewManager manager = module.provideReviewManager(context);
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }
}
