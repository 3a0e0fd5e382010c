package o;

import android.content.Context;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

/**
 * Asks for a set of runtime permissions (o.PermissionRequester).
 */
public interface Releasable {
    void requestPermissions(BaseActivity activity, PermissionCallback callback);

    boolean hasPermissions(Context context);
}
