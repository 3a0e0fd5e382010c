/*
 * Dagger factory for AppLinkProcessor. It keeps providers for the two constructor dependencies,
 * and each get builds a new processor from whatever the providers return at that moment.
 * newInstance lets callers construct one directly from ready values.
 */
package internal;

import app.CustomTabLauncher;

import dagger.internal.Factory;

import o.ActivityClassProvider;

import javax.inject.Provider;

public final class AppLinkProcessor_Factory implements Factory {
   private final Provider<ActivityClassProvider> pendingProvider;
   private final Provider<CustomTabLauncher> searchProvider;

   private AppLinkProcessor_Factory(Provider<ActivityClassProvider> pendingProvider, Provider<CustomTabLauncher> searchProvider) {
      this.pendingProvider = pendingProvider;
      this.searchProvider = searchProvider;
   }

   public static AppLinkProcessor_Factory create(Provider<ActivityClassProvider> pendingProvider, Provider<CustomTabLauncher> searchProvider) {
      return new AppLinkProcessor_Factory(pendingProvider, searchProvider);
   }

   public static AppLinkProcessor newInstance(ActivityClassProvider pending, CustomTabLauncher search) {
      return new AppLinkProcessor(pending, search);
   }

   @Override
   public final Object get() {
      // Nothing is cached here, so each call creates a separate processor.
      return newInstance(this.pendingProvider.get(), this.searchProvider.get());
   }
}
