package o;

/** What o.RatingFactory makes over the rating source it is given. */
public final class RatingHolder {
    public final RatingSource ratingSource;

    public RatingHolder(RatingSource ratingSource) {
        this.ratingSource = ratingSource;
    }
}
