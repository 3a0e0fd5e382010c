/*
 * Assigns a lazily provided beacon pairing helper to a notification activity's field, so the
 * helper is only obtained when the activity first calls get.
 */
package o;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;

import dagger.Lazy;

public final class NotificationInjector {
    public static void injectBeaconPairingHelper(NotificationBaseActivity notificationBaseActivity, Lazy<BeaconPairingHelper> lazy) {
        notificationBaseActivity.beaconPairingHelperLazy = lazy;
    }
}
