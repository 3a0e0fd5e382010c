package common;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeThumbnailView;

import core.DetailsContract;

/** Details with a YouTube video: a thumbnail over the background that starts the player. */
public interface VideoDetailsContract {

    interface View extends DetailsContract.View {
        Activity getHostActivity();

        void launchYouTubePlayer(Intent intent);

        void showServiceMissing();

        void setThumbnailView(YouTubeThumbnailView thumbnailView);

        void setThumbnailClickListener(YouTubeThumbnailView thumbnailView);

        void inflateThumbnailStub();

        void setBackgroundClickListener();
    }

    interface Presenter extends DetailsContract.Presenter {
        /** The thumbnail stub has been inflated into this view. */
        void onViewInflated(android.view.View inflated);

        void playVideo();
    }
}
