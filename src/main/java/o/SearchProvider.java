/*
 * Dagger factory for ApplicationHolder, which wraps a provider of the application that create
 * receives.
 */
package o;

import ch.melrivel.payment.MelrivelApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new ApplicationHolder from the application that the provider supplies.
 */
public final class SearchProvider implements Factory {
   private final Provider<MelrivelApplication> applicationProvider;

   private SearchProvider(Provider<MelrivelApplication> applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

   public static SearchProvider create(Provider<MelrivelApplication> provider) {
      return new SearchProvider(provider);
   }

   public final Object get() {
      // The application is fetched from the provider on every call, so the provider's scope
      // decides whether holders share one application.
      MelrivelApplication application = this.applicationProvider.get();
      return new ApplicationHolder(application);
   }
}
