/*
 * Asks during onboarding whether location may be used, and ends with RESULT_OK or RESULT_CANCELED
 * for the caller. onCreate shows a yes/no dialog: yes requests the location permission, and no
 * closes the activity through ActivityFinisher. A granted permission leads to a check of the
 * device location settings. That check either finishes with OK, finishes canceled, or opens the
 * system resolution dialog, whose result onActivityResult passes on unchanged.
 */
package ch.melrivel.payment.ui.activities.onboarding.location;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import com.google.android.gms.common.api.ResolvableApiException;

import javax.inject.Inject;

import o.ContentLayout;
import common.LocationPermissionCallback;
import common.LocationPermissionHandler;
import common.LocationResolutionCallback;
import common.LocationServiceHelper;
import common.TrackedScreen;
import o.ActivityFinisher;

@ContentLayout(R.layout.activity_onboarding_location)
public class RegistrationLocationActivity extends BaseActivity implements TrackedScreen {

    /**
     * Links startResolutionForResult to the matching branch in onActivityResult.
     */
    private static final int LOCATION_RESULT_CHANGE_SETTINGS_DIALOG = 2;

    @Inject
    public LocationServiceHelper locationServiceHelper;
    @Inject
    public LocationPermissionHandler permissionHandlerLocation;

    /**
     * Handles the outcome of the settings check; every path except a started resolution finishes
     * the activity.
     */
    private LocationResolutionCallback locationResolutionCallback = new LocationResolutionCallback() {
        @Override
        public void onSettingsSatisfied() {
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onSettingsUnavailable() {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        @Override
        public void onResolutionRequired(ResolvableApiException exception) {
            try {
                // The dialog's outcome arrives later in onActivityResult; if it cannot be started,
                // the activity ends as canceled.
                exception.startResolutionForResult(RegistrationLocationActivity.this, LOCATION_RESULT_CHANGE_SETTINGS_DIALOG);
            } catch (IntentSender.SendIntentException sendException) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    };

    private final LocationPermissionCallback permissionCallback = new LocationPermissionCallback() {
        @Override
        public void onPermissionGranted() {
            // A granted permission is not enough for RESULT_OK; the location settings must also be
            // satisfied.
            locationServiceHelper.checkLocationSettings(locationResolutionCallback);
        }

        @Override
        public void onPermissionDismissed() {
            // Dismissing and declining the permission both end the activity as canceled.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        @Override
        public void onPermissionDeclined() {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is skipped only on API 26 (Android 8.0); every other version is locked
        // to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        dialogHelperLazy.get().showTwoButtonDialog(this,
                getString(R.string.pkapp_onboardinglocationbased_label_title),
                getString(R.string.pkapp_onboardinglocationbased_label_bodytext),
                getString(R.string.pkapp_onboardinglocationbased_button_yes),
                getString(R.string.pkapp_onboardinglocationbased_button_no),
                () -> permissionHandlerLocation.requestPermission(RegistrationLocationActivity.this, permissionCallback),
                new ActivityFinisher(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_RESULT_CHANGE_SETTINGS_DIALOG) {
            // The resolution dialog's result code is forwarded as is, for example RESULT_OK once
            // the user enables location; other request codes leave the activity open.
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public final String getScreenPath() {
        return "/onboarding/permissionLocation";
    }

    @Override
    public final boolean isTracked() {
        return true;
    }
}
