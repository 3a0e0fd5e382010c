package o;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Holds the YouTube content view contract that onPrepareFromSearch stands in for.
 */
public interface release {
    interface extraCallback {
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
