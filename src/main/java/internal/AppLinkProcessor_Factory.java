package internal;

import javax.inject.Provider;

/**
 * Builds AppLinkProcessor from two providers, asking each for a new value on every get().
 */
public final class AppLinkProcessor_Factory implements InjectFactory {
   private final Provider<AppLinkEnvironment> pendingProvider;
   private final Provider<WebLinkLauncher> searchProvider;

   private AppLinkProcessor_Factory(Provider<AppLinkEnvironment> pendingProvider, Provider<WebLinkLauncher> searchProvider) {
      this.pendingProvider = pendingProvider;
      this.searchProvider = searchProvider;
   }

   public static AppLinkProcessor_Factory create(Provider<AppLinkEnvironment> pendingProvider, Provider<WebLinkLauncher> searchProvider) {
      return new AppLinkProcessor_Factory(pendingProvider, searchProvider);
   }

   /**
    * Builds directly from given values without going through the providers.
    */
   public static AppLinkProcessor newInstance(AppLinkEnvironment pending, WebLinkLauncher search) {
      return new AppLinkProcessor(pending, search);
   }

   @Override
   public final Object get() {
      return newInstance(this.pendingProvider.get(), this.searchProvider.get());
   }
}
