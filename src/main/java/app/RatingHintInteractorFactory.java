/*
 * Dependency-injection factory that builds a new RatingHintInteractor on each get() from four
 * providers.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingHintInteractorFactory implements Factory {
    private final Provider<HintRepository> hintProvider;
    private final Provider<Object> firstProvider;
    private final Provider<Object> secondProvider;
    private final Provider<RatingRepository> ratingProvider;

    /**
     * The rating provider is the second argument to both create and the constructor, though its
     * field is declared last. get passes values in the same hint, rating, first, second order.
     */
    private RatingHintInteractorFactory(Provider<HintRepository> hintProvider, Provider<RatingRepository> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider) {
        this.hintProvider = hintProvider;
        this.ratingProvider = ratingProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RatingHintInteractorFactory create(Provider<HintRepository> hintProvider, Provider<RatingRepository> ratingProvider, Provider<Object> firstProvider, Provider<Object> secondProvider) {
        return new RatingHintInteractorFactory(hintProvider, ratingProvider, firstProvider, secondProvider);
    }

    @Override
    public Object get() {
        return new RatingHintInteractor(this.hintProvider.get(), this.ratingProvider.get(), this.firstProvider.get(), this.secondProvider.get());
    }
}
