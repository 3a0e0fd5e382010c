/*
 * Dagger factory for InjectedService. It stores seven providers, and on each get it asks every
 * provider for a value and passes the results to the InjectedService constructor. The order of the
 * values matches the order of the constructor parameters. Instances of the factory come only from
 * create, since the constructor is private.
 */
package internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.Completion;
import o.ErrorMessageResolver;

public final class InjectedService_Factory implements Factory {
   private final Provider<ComparisonService> compareToProvider;
   private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
   private final Provider<Completion> completionProvider;
   private final Provider<ModeService> modeProvider;
   private final Provider<Handler> handlerProvider;
   private final Provider<RatingService> ratingProvider;
   private final Provider<LongValueStore> longProvider;

   private InjectedService_Factory(Provider<ComparisonService> compareToProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Completion> completionProvider, Provider<ModeService> modeProvider, Provider<Handler> handlerProvider, Provider<RatingService> ratingProvider, Provider<LongValueStore> longProvider) {
      this.compareToProvider = compareToProvider;
      this.errorMessageResolverProvider = errorMessageResolverProvider;
      this.completionProvider = completionProvider;
      this.modeProvider = modeProvider;
      this.handlerProvider = handlerProvider;
      this.ratingProvider = ratingProvider;
      this.longProvider = longProvider;
   }

   public static InjectedService_Factory create(Provider<ComparisonService> compareToProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Completion> completionProvider, Provider<ModeService> modeProvider, Provider<Handler> handlerProvider, Provider<RatingService> ratingProvider, Provider<LongValueStore> longProvider) {
      return new InjectedService_Factory(compareToProvider, errorMessageResolverProvider, completionProvider, modeProvider, handlerProvider, ratingProvider, longProvider);
   }

   @Override
   public final Object get() {
      // Providers are queried in the same order as the constructor parameters. Reordering these
      // lines changes the order of any side effects in the providers, and reordering the
      // constructor arguments would pair values with the wrong parameters.
      ComparisonService comparisonService = this.compareToProvider.get();
      ErrorMessageResolver errorMessageResolver = this.errorMessageResolverProvider.get();
      Completion completion = this.completionProvider.get();
      ModeService modeService = this.modeProvider.get();
      Handler handler = this.handlerProvider.get();
      RatingService ratingService = this.ratingProvider.get();
      LongValueStore longValueStore = this.longProvider.get();
      // No instance is kept, so every get builds a fresh InjectedService from freshly obtained
      // dependencies.
      return new InjectedService(comparisonService, errorMessageResolver, completion, modeService, handler, ratingService, longValueStore);
   }
}
