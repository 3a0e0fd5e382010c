/*
 * Dagger factory shared as one instance through a lazily loaded holder class; each get call
 * returns a new ThumbRating.
 */
package app;

import dagger.internal.Factory;

public final class UnratedRatingProvider implements Factory {
    public static UnratedRatingProvider getInstance() {
        return InstanceHolder.instance;
    }

    public final Object get() {
        return new ThumbRating();
    }

    static final class InstanceHolder {
        private static final UnratedRatingProvider instance = new UnratedRatingProvider();
    }
}
