package app;

public final class UnratedRatingProvider implements InstanceFactory {
    public static UnratedRatingProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns a new ThumbRating on each call, while the provider itself is a lazy singleton.
     */
    public final Object get() {
        return new ThumbRating();
    }

    static final class InstanceHolder {
        private static final UnratedRatingProvider instance = new UnratedRatingProvider();
    }
}
