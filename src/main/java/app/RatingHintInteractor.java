package app;

/**
 * Decides on rating hints from the hint and rating repositories and two further parts.
 */
public final class RatingHintInteractor {
    private final HintRepository hints;
    private final RatingRepository ratings;
    private final Object first;
    private final Object second;

    public RatingHintInteractor(HintRepository hints, RatingRepository ratings, Object first, Object second) {
        this.hints = hints;
        this.ratings = ratings;
        this.first = first;
        this.second = second;
    }
}
