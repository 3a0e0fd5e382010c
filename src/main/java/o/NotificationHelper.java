/*
 * Shows a string resource as an in-app notification, posting the call to the activity's UI thread
 * so it works from any thread.
 */
package o;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;

import javax.inject.Inject;

public class NotificationHelper {

    @Inject
    public NotificationHelper() {}

    public static void showMessage(NotificationBaseActivity activity, int resId) {
        activity.runOnUiThread(() -> {
            activity.showInAppNotification(null, activity.getString(resId), null);
        });
    }
}
