/*
 * Implements the rating view with empty methods, so rating text, titles and errors passed in are
 * ignored.
 */
package o;

public final class NoOpRatingCallback extends NoOpViewBase implements RatingContract.View {
    @Override // app.RatingContract.View
    public final void showRatingError(String str) {
    }

    @Override // app.RatingContract.View
    public final void setRatingText(String str) {
    }

    @Override // app.RatingContract.View
    public final void setRatingTitle(String str) {
    }
}
