/*
 * Dagger factory kept as one shared instance through a lazily loaded holder class; each get call
 * builds a new PercentageRating.
 */
package app;

import dagger.internal.Factory;

public final class PercentageRatingProvider implements Factory {
    public static PercentageRatingProvider getInstance() {
        return InstanceHolder.instance;
    }

    public final Object get() {
        return new PercentageRating();
    }

    static final class InstanceHolder {
        private static final PercentageRatingProvider instance = new PercentageRatingProvider();
    }
}
