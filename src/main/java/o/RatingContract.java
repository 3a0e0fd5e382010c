package o;

/**
 * Holds the rating screen's view, which o.NoOpRatingCallback stands in for.
 */
public interface RatingContract {
    interface View {
        void showRatingError(String str);

        void setRatingText(String str);

        void setRatingTitle(String str);
    }
}
