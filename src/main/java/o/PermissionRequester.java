/*
 * Requests a fixed set of Android runtime permissions for a BaseActivity and reports the outcome
 * to a PermissionCallback. When every permission is already held, requestPermissions calls
 * onGranted at once. Otherwise it stores the activity and callback, registers itself in the
 * activity's permissionResultCallbacks and asks the system. The activity later forwards
 * onRequestPermissionsResult, which classifies the result and notifies the callback. For this
 * request code it also unregisters and clears activity, so activity is set only while a request is
 * pending.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.permissions.PermissionResultDTO;
import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Arrays;
import java.util.stream.Stream;

import javax.inject.Inject;

public final class PermissionRequester implements Releasable, ActivityCompat.OnRequestPermissionsResultCallback {

    BaseActivity activity;
    private PermissionCallback callback;
    private final String[] permissions;
    private final int requestCode;

    @Inject
    public PermissionRequester(String[] permissions, PermissionDeps deps) {
        this.permissions = permissions;
        // the request code follows the first requested permission
        int rc = 0;
        // For example, {CAMERA, READ_CONTACTS} gets 1, and a first permission outside these three
        // gets 0; an empty array throws ArrayIndexOutOfBoundsException here.
        switch (permissions[0]) {
            case Manifest.permission.CAMERA:
                rc = 1;
                break;

            case Manifest.permission.ACCESS_FINE_LOCATION:
                rc = 2;
                break;

            case Manifest.permission.READ_CONTACTS:
                rc = 3;
                break;
        }
        this.requestCode = rc;
    }

    @Override
    public final void requestPermissions(BaseActivity activity, PermissionCallback callback) {
        // Locking on this keeps the permission check and the storing of activity and callback from
        // interleaving between concurrent callers.
        synchronized (this) {
            if (activity == null) {
                throw new IllegalArgumentException("activity cannot be null");
            }

            if (checkPermissions(activity) == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                this.activity = activity;
                this.callback = callback;
                // Registration comes before the system request so that the activity can route the
                // result back to this object.
                activity.permissionResultCallbacks.add(this);
                ActivityCompat.requestPermissions(this.activity, permissions, requestCode);
            }
        }
    }

    @Override
    public final boolean hasPermissions(Context context) {
        return checkPermissions(context) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * All-or-nothing: returns PERMISSION_DENIED at the first permission not held, and
     * PERMISSION_GRANTED only when all of them are held.
     */
    private int checkPermissions(Context context) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return PackageManager.PERMISSION_DENIED;
            }
        }

        return PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultDTO permissionResultDTO = new PermissionResultDTO(requestCode, permissions, grantResults);
        if (callback != null) {
            // The single result is wrapped in a one-element stream, and the mapping below decides
            // which case it is.
            PermissionCase permissionCase = Stream.of(permissionResultDTO)
                    .map((p) -> {
                        if (p.permissions.length > 0 && p.grantResults.length > 0) {
                            // A result matches only when its permissions equal this.permissions
                            // element by element in the same order and its request code equals
                            // this one; for example, {CAMERA} against {CAMERA, READ_CONTACTS} is
                            // UNHANDLED.
                            boolean match = p.permissions.length == this.permissions.length;
                            for (int i = 0; match && i < p.permissions.length; i++) {
                                // Only a result of the same length as this.permissions can match.
                                if (!p.permissions[i].equals(this.permissions[i])) {
                                    match = false;
                                }

                                if (p.requestCode != this.requestCode) {
                                    match = false;
                                }
                            }

                            if (match) {
                                // Any grant result that is not granted makes the case a denial.
                                switch (Arrays.stream(p.grantResults).anyMatch(r -> r != PackageManager.PERMISSION_GRANTED) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED) {
                                    case PackageManager.PERMISSION_GRANTED:
                                        return PermissionCase.GRANTED;

                                    case PackageManager.PERMISSION_DENIED:
                                        // When the activity should show a rationale for any
                                        // requested permission, the denial needs explanation; when
                                        // it should show none, the denial is treated as final.
                                        return Arrays.stream(this.permissions).anyMatch(s -> ActivityCompat.shouldShowRequestPermissionRationale(this.activity, s)) ? PermissionCase.DENIED_NEEDS_EXPLANATION : PermissionCase.DENIED_ALWAYS;
                                    default: return PermissionCase.UNHANDLED;
                                }
                            } else {
                                return PermissionCase.UNHANDLED;
                            }
                        } else {
                            return PermissionCase.UNHANDLED;
                        }
                    })
                    .findFirst()
                    .orElse(PermissionCase.UNHANDLED);

            // UNHANDLED matches no case, so no callback method runs for it.
            switch (permissionCase) {
                case GRANTED:
                    callback.onGranted();
                    break;
                case DENIED_NEEDS_EXPLANATION:
                    callback.onNeedsExplanation();
                    break;
                case DENIED_ALWAYS:
                    callback.onDenied();
                    break;
            }
        }

        // Runs for this request code even when callback is null; activity must still be set here
        // or this throws NullPointerException.
        if (requestCode == this.requestCode) {
            activity.permissionResultCallbacks.remove(this);
            activity = null;
        }
    }
}
