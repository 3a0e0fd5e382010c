/*
 * A Dagger factory that builds a CompositeService from four providers. create only stores the
 * providers and fetches nothing. Each get pulls one value from each provider in the fixed order
 * hint, rating, first, second, and passes them to the CompositeService constructor in that order.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory {
    private final Provider<HintRepository> hintProvider;
    private final Provider<RatingRepository> ratingProvider;
    private final Provider<Object> firstProvider;
    private final Provider<Object> secondProvider;

    private CompositeServiceFactory(Provider<HintRepository> hintProvider, Provider<RatingRepository> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider) {
        this.hintProvider = hintProvider;
        this.ratingProvider = ratingProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CompositeServiceFactory create(Provider<HintRepository> hintProvider, Provider<RatingRepository> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider) {
        return new CompositeServiceFactory(hintProvider, ratingProvider, firstProvider, secondProvider);
    }

    /**
     * Each call constructs a new CompositeService; whether its four parts are shared between calls
     * depends on how each provider is bound.
     */
    @Override
    public final Object get() {
        HintRepository hint = this.hintProvider.get();
        RatingRepository rating = this.ratingProvider.get();
        Object first = this.firstProvider.get();
        Object second = this.secondProvider.get();
        return new CompositeService(hint, rating, first, second);
    }
}
