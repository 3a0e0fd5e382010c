package o;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Holds the view contract of a marketing item's details screen with a YouTube video, which
 * onPrepareFromSearch stands in for.
 */
public interface VideoDetailsScreen {
    interface View {
        Activity getActivity();

        void showYouTubeActivity(Intent intent);

        void showYouTubeActivityStartError();

        void setYouTubeImage(YouTubeThumbnailView youTubeThumbnailView);

        void showAndSetPlayButton(YouTubeThumbnailView youTubeThumbnailView);

        void inflateYoutubeVideoThumbnailView();

        void showBackgroundImageContainer();

        void setYouTubePlaybackHook();

        void extraCallbackWithResult(String str);
    }
}
