/*
 * Dagger factory that builds a new RatingHelper on every get call, with the Context taken from the
 * provider each time. Instances come only from create, because the constructor is private.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingFactory implements Factory {
  private final Provider<Context> contextProvider;

  private RatingFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
        return new RatingHelper(contextProvider.get());
  }

  public static RatingFactory create(Provider<Context> contextProvider) {
    return new RatingFactory(contextProvider);
  }
}
