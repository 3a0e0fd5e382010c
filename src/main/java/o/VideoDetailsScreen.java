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
        Activity extraCallback();

        void extraCallback(Intent intent);

        void getInterfaceDescriptor();

        void extraCallbackWithResult(YouTubeThumbnailView youTubeThumbnailView);

        void onMessageChannelReady(YouTubeThumbnailView youTubeThumbnailView);

        void extraCallbackWithResult();

        void ICustomTabsCallback();

        void onNavigationEvent();

        void extraCallbackWithResult(String str);
    }
}
