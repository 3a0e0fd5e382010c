package o;

/**
 * Lazily created singleton supplier via the holder class.
 */
public final class RatingCompatSupplier implements ObjectFactory {


    public static RatingCompatSupplier instance() {

        return Holder.INSTANCE;

    }

    @Override
    public Object get() {

        // The supplier is shared, but each call returns a new RatingCompat.
        return new RatingCompat();

    }

    static final class Holder {
        private static final RatingCompatSupplier INSTANCE = new RatingCompatSupplier();
    }
}
