package o;

/**
 * Holds the rating screen's view, which o.NoOpRatingCallback stands in for.
 */
public interface RatingContract {
    interface View {
        void showRatingError(String error);

        void setRatingText(String text);

        void setRatingTitle(String title);
    }
}
