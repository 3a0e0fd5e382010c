package o;

/**
 * Holds the playback screen's view, which o.NoOpPlaybackCallback stands in for.
 */
public interface PlaybackContract {
    interface View {
        void showError(Throwable th);

        void showDescription(String str);

        void showSubtitle(String str);

        void showLoading();

        void showTitle(String str);

        void hideLoading();

        void onSkipPrevious();

        void showMessage(String str);
    }
}
