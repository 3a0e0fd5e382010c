/*
 * Dagger factory kept as one lazily created shared instance; its get builds a new RatingCompat on
 * every call.
 */
package o;

import dagger.internal.Factory;

public final class RatingCompatSupplier implements Factory {


    public static RatingCompatSupplier instance() {

        return Holder.INSTANCE;

    }

    @Override
    public Object get() {

        return new RatingCompat();

    }

    static final class Holder {
        private static final RatingCompatSupplier INSTANCE = new RatingCompatSupplier();
    }
}
