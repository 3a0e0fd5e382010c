package o;

import android.content.Intent;
import android.os.Bundle;

import common.BaseContract;

/**
 * The app-switch entry started for a result (merchant app, browser, bank app): the screen hands
 * the launch intent to its presenter, which runs the screen it asks for and answers the caller
 * with OK or CANCELED.
 */
public interface LaunchSwitcherContract {

    interface View extends BaseContract.View {
        /** Answers the caller; a screen the app was launched for also sends its task back. */
        void finishWithResult(int resultCode, Intent data, boolean appLaunched);

        /** Whether the screen began its task, i.e. the app was launched for the caller. */
        boolean isTaskRoot();

        /** Runs a screen for its result (request code 123). */
        void startActivity(Intent intent);

        void onCloseRequested();

        void showOngoingPaymentDialog();

        void showLoadingDialog();
    }

    interface Presenter {
        void attachView(View view, Intent intent);

        void detachView();

        void onResume();

        /** The screen run for the caller has finished, successfully or not. */
        void onResultReceived(boolean success);

        void onBackRequested();

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);
    }
}
