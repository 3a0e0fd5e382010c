package o;

/**
 * Holds the playback screen's view, which o.NoOpPlaybackCallback stands in for.
 */
public interface PlaybackContract {
    interface View {
        void showError(Throwable th);

        void showDescription(String description);

        void showSubtitle(String subtitle);

        void showLoading();

        void showTitle(String title);

        void hideLoading();

        void onSkipPrevious();

        void showMessage(String message);
    }
}
