/*
 * Dagger factory that builds a new RatingController on each get() from the context and
 * RatingBuilder supplied by its two providers.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingControllerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<RatingBuilder> builderProvider;

    private RatingControllerFactory(final Provider<Context> contextProvider, final Provider<RatingBuilder> builderProvider) {
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;
    }

    /**
     * The only way to create the factory, since the constructor is private; the context provider
     * comes first, then the builder provider.
     */
    public static RatingControllerFactory of(final Provider<Context> provider, final Provider<RatingBuilder> provider2) {
        return new RatingControllerFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every call, and nothing is cached here.
        return new RatingController(contextProvider.get(), builderProvider.get());
    }
}
