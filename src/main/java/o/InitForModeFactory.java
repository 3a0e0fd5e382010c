/*
 * A Dagger factory that builds a new ModeInitializer on each get call, pulling a Context and a
 * TagSource from the two stored providers at that moment rather than at construction.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitForModeFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<TagSource> tagProvider;

    private InitForModeFactory(Provider<Context> provider, Provider<TagSource> provider2) {
        this.contextProvider = provider;
        this.tagProvider = provider2;
    }

    public static InitForModeFactory create(Provider<Context> provider, Provider<TagSource> provider2) {
        return new InitForModeFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // TagSource provider.
        return new ModeInitializer(contextProvider.get(), tagProvider.get());
    }
}
