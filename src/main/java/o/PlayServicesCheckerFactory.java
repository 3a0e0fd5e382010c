/*
 * Dagger factory that builds a new PlayServicesChecker on every get call, fetching the Context
 * from the provider at that moment. Instances come only from create, because the constructor is
 * private.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesCheckerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private PlayServicesCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
        return new PlayServicesChecker(contextProvider.get());
  }

  public static PlayServicesCheckerFactory create(Provider<Context> contextProvider) {
    return new PlayServicesCheckerFactory(contextProvider);
  }
}
