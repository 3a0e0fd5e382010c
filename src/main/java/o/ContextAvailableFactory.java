/*
 * Dagger factory that builds a new ContextAvailableHandler from six injected providers. The
 * constructor is private, so create is the only way to get a factory. Each get call asks every
 * provider for a value and builds a fresh handler, so no handler is cached here.
 */
package o;

import app.MetadataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAvailableFactory implements Factory {
    private final Provider<ActivityHolder> activityProvider;
    private final Provider<RatingSource> ratingProvider;
    /**
     * The three Object-typed providers are passed through untyped, so their order must match the
     * handler's constructor parameters.
     */
    private final Provider<Object> firstProvider;
    private final Provider<Object> secondProvider;
    private final Provider<MetadataSource> metadataProvider;
    private final Provider<Object> thirdProvider;

    private ContextAvailableFactory(Provider<ActivityHolder> activityProvider, Provider<RatingSource> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider, Provider<MetadataSource> metadataProvider, Provider<Object> thirdProvider) {
        this.activityProvider = activityProvider;
        this.ratingProvider = ratingProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.metadataProvider = metadataProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ContextAvailableFactory create(Provider<ActivityHolder> activityProvider, Provider<RatingSource> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider, Provider<MetadataSource> metadataProvider, Provider<Object> thirdProvider) {
        return new ContextAvailableFactory(activityProvider, ratingProvider, firstProvider, secondProvider, metadataProvider, thirdProvider);
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Providers are read left to right, and if any get throws, no handler is built. Swapping
        // two Object providers would still compile but pass the wrong arguments.
        return new ContextAvailableHandler(this.activityProvider.get(), this.ratingProvider.get(), this.firstProvider.get(), this.secondProvider.get(), this.metadataProvider.get(), this.thirdProvider.get());
    }
}
