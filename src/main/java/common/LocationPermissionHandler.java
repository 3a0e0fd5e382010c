package common;

import android.Manifest;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

import javax.inject.Inject;

/**
 * Asks for the fine location permission through the screen's permission request.
 */
public class LocationPermissionHandler {
    @Inject
    public LocationPermissionHandler() {
    }

    public void requestPermission(BaseActivity activity, PermissionCallback callback) {
        activity.requestPermissions(callback, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
