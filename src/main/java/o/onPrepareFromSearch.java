/*
 * No-op view that adds VideoDetailsScreen.View to the marketing-detail view base. Every method
 * here only passes its own name to the extraCallbackWithResult(String) hook, and getActivity also
 * returns null. The hook is empty but not final, so a subclass can override it to observe which
 * view methods a caller invokes, inherited ones included.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeThumbnailView;

public class onPrepareFromSearch extends onRemoveQueueItemAt implements VideoDetailsScreen.View {
    /**
     * Always returns null, so callers must not rely on a real Activity from this view.
     */
    @Override
    public final Activity getActivity() {
        extraCallbackWithResult("getActivity");
        return null;
    }

    @Override
    public final void showYouTubeActivity(Intent intent) {
        extraCallbackWithResult("showYouTubeActivity");
    }

    @Override
    public final void showYouTubeActivityStartError() {
        extraCallbackWithResult("showYouTubeActivityStartError");
    }

    @Override
    public final void setYouTubeImage(YouTubeThumbnailView youTubeThumbnailView) {
        extraCallbackWithResult("setYouTubeImage");
    }

    @Override
    public final void showAndSetPlayButton(YouTubeThumbnailView youTubeThumbnailView) {
        extraCallbackWithResult("showAndSetPlayButton");
    }

    @Override
    public final void inflateYoutubeVideoThumbnailView() {
        extraCallbackWithResult("inflateYoutubeVideoThumbnailView");
    }

    @Override
    public final void showBackgroundImageContainer() {
        extraCallbackWithResult("showBackgroundImageContainer");
    }

    @Override
    public final void setYouTubePlaybackHook() {
        extraCallbackWithResult("setYouTubePlaybackHook");
    }

    @Override
    public void extraCallbackWithResult(String str) {
    }
}
