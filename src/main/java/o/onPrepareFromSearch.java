package o;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Each view method only reports its own name through extraCallbackWithResult(String). getActivity
 * returns null, so callers must cope with having no Activity.
 */
public class onPrepareFromSearch extends onRemoveQueueItemAt implements VideoDetailsScreen.View {
    @Override
    public final Activity extraCallback() {
        extraCallbackWithResult("getActivity");
        return null;
    }

    @Override
    public final void extraCallback(Intent intent) {
        extraCallbackWithResult("showYouTubeActivity");
    }

    @Override
    public final void getInterfaceDescriptor() {
        extraCallbackWithResult("showYouTubeActivityStartError");
    }

    @Override
    public final void extraCallbackWithResult(YouTubeThumbnailView youTubeThumbnailView) {
        extraCallbackWithResult("setYouTubeImage");
    }

    @Override
    public final void onMessageChannelReady(YouTubeThumbnailView youTubeThumbnailView) {
        extraCallbackWithResult("showAndSetPlayButton");
    }

    @Override
    public final void extraCallbackWithResult() {
        extraCallbackWithResult("inflateYoutubeVideoThumbnailView");
    }

    @Override
    public final void ICustomTabsCallback() {
        extraCallbackWithResult("showBackgroundImageContainer");
    }

    @Override
    public final void onNavigationEvent() {
        extraCallbackWithResult("setYouTubePlaybackHook");
    }

    /**
     * Empty by default. The class is not final, so a subclass can override this to observe the
     * reported names.
     */
    @Override
    public void extraCallbackWithResult(String str) {
    }
}
