/*
 * Dagger factory whose get pulls a RatingSource from the stored provider on each call and wraps it
 * in a new RatingHolder. create is the only way to build one.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * rating factory class
 */
public final class RatingFactory implements Factory{

    private final Provider<RatingSource> ratingProvider;

    private RatingFactory(Provider<RatingSource> provider){
        this.ratingProvider = provider;
    }

    public final static RatingFactory create(Provider<RatingSource> provider){
        return new RatingFactory(provider);
    }

    @Override
    public final Object get(){
        return new RatingHolder(ratingProvider.get());
    }
}
