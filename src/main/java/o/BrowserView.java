package o;

import android.content.Context;
import android.content.Intent;

/**
 * The browser view interface, with its screen and navigation methods.
 */
public interface BrowserView extends BaseContract {

    /**
     * Methods of the screen.
     */
    interface Screen extends BaseContract.Screen {
        Context getContext();

        void hideLoading();

        void onRetry();

        void showLoading();

        void startActivity(Intent intent);
    }

    /**
     * Methods for navigating from the screen.
     */
    interface Navigation extends BaseContract.Navigation {
        /**
         * Leaves the browser screen.
         */
        void close();
    }
}
