package o;

import android.app.Activity;

/**
 * A request of runtime permissions, with the listener of its result and the activity asking.
 */
public class PermissionRequest {
    public final String[] permissions;
    public final PermissionListener listener;
    public Activity activity;

    public PermissionRequest(String[] permissions, PermissionListener listener) {
        this.permissions = permissions;
        this.listener = listener;
    }
}
