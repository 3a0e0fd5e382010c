/*
 * Contract between a screen that shows a YouTube thumbnail and its presenter. The activity side
 * starts activities, shows and hides progress, finishes, and sets, initializes or clears the
 * thumbnail view. The presenter side receives view clicks and a plain action signal.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailView;

public interface ScreenContract extends BaseContract {
    interface ActivityCallback extends BaseContract.Screen {
        void startActivity(Intent intent);

        void showProgress();

        void hideProgress();

        void finish();

        void setThumbnail(YouTubeThumbnailView thumbnail);

        void initialize(YouTubeThumbnailView thumbnail);

        void clearThumbnail();

        /**
         * Gives callers the hosting Activity directly.
         */
        Activity getHostActivity();
    }

    interface ViewCallback extends BaseContract.Presenter {
        void onClick(View view);

        void onAction();
    }

    /** A screen as the loyalty card detail contract names it (o.LoyaltyDetailContract); no members named. */
    interface BaseScreen {
    }
}
