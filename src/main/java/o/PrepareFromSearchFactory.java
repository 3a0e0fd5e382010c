/*
 * Dagger factory that builds a new SearchPreparer on every get call, with the Context fetched from
 * the provider each time. Instances come only from create, because the constructor is private.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareFromSearchFactory implements Factory {
  private final Provider<Context> contextProvider;

  private PrepareFromSearchFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
        return new SearchPreparer(contextProvider.get());
  }

  public static PrepareFromSearchFactory create(Provider<Context> contextProvider) {
    return new PrepareFromSearchFactory(contextProvider);
  }
}
