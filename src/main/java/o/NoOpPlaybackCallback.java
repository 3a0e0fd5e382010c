/*
 * Implements the playback view with empty methods: titles, descriptions, subtitles, messages,
 * errors, loading changes and skip-previous events are accepted and ignored.
 */
package o;

public final class NoOpPlaybackCallback extends NoOpScreenBase implements PlaybackContract.View {
    @Override // app.PlaybackContract.View
    public final void showError(Throwable th) {
    }

    @Override // app.PlaybackContract.View
    public final void showDescription(String str) {
    }

    @Override // app.PlaybackContract.View
    public final void showSubtitle(String str) {
    }

    @Override // app.PlaybackContract.View
    public final void showLoading() {
    }

    @Override // app.PlaybackContract.View
    public final void showTitle(String str) {
    }

    @Override // app.PlaybackContract.View
    public final void hideLoading() {
    }

    @Override // app.PlaybackContract.View
    public final void onSkipPrevious() {
    }

    @Override // app.PlaybackContract.View
    public final void showMessage(String str) {
    }
}
