package app;

/**
 * A service composed of the hint and rating repositories and two further parts.
 */
public final class CompositeService {
    private final HintRepository hints;
    private final RatingRepository ratings;
    private final Object first;
    private final Object second;

    public CompositeService(HintRepository hints, RatingRepository ratings, Object first, Object second) {
        this.hints = hints;
        this.ratings = ratings;
        this.first = first;
        this.second = second;
    }
}
