package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import o.LaunchSwitcherContract;

/**
 * Runs the screen an app switch asks for (the app link the launch intent carries) for its result,
 * and answers the caller with that result: OK when the screen finished successfully, CANCELED when
 * it did not, when the user went back, or when the intent carried no link.
 */
public class LaunchSwitcherPresenter implements LaunchSwitcherContract.Presenter {
    static final String STATE_FORWARDED = "launchSwitcherForwarded";

    private LaunchSwitcherContract.View view;
    private Intent intent;
    /** Whether the link was handed on already; kept across a re-created screen. */
    private boolean forwarded;
    private boolean appLaunched;

    @Inject
    public LaunchSwitcherPresenter() {
    }

    @Override
    public void attachView(LaunchSwitcherContract.View view, Intent intent) {
        this.view = view;
        this.intent = intent;
        this.appLaunched = view.isTaskRoot();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onResume() {
        if (view == null || forwarded) {
            return;
        }
        Uri link = intent != null ? intent.getData() : null;
        if (link == null) {
            onResultReceived(false);
            return;
        }
        forwarded = true;
        view.startActivity(new Intent(Intent.ACTION_VIEW, link));
    }

    @Override
    public void onResultReceived(boolean success) {
        if (view != null) {
            view.finishWithResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null, appLaunched);
        }
    }

    @Override
    public void onBackRequested() {
        onResultReceived(false);
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putBoolean(STATE_FORWARDED, forwarded);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            forwarded = savedInstanceState.getBoolean(STATE_FORWARDED);
        }
    }
}
