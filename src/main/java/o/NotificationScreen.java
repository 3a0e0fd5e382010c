/*
 * Declares the notification screen's view callbacks in one nested View interface: eight
 * argument-free void methods, two handlers for a link string, deliveries of P2P settings and
 * payment info, and one four-string call.
 */
package o;

import androidx.lifecycle.Lifecycle;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

/**
 * Holds the notification screen's view contract that o.EmptyNotificationListener fills with empty
 * callbacks.
 */
public interface NotificationScreen {
    interface View {
        void ITrustedWebActivityService();

        void ITrustedWebActivityService$Default();

        void ITrustedWebActivityService$Stub();

        void ITrustedWebActivityService$Stub$Proxy();

        void areNotificationsEnabled();

        void getActiveNotifications();

        /**
         * Exposes the view's Lifecycle, so a caller can scope observers or work to the screen's
         * state.
         */
        Lifecycle getLifecycle();

        void getSmallIconId();

        void handleAppLink(String link);

        void handleAppLinkWithConfirmation(String link);

        void notifyNotificationWithChannel();

        void onP2PSettings(P2PSettingsResponse p2PSettingsResponse);

        void onPaymentInfo(PaymentInfo paymentInfo);

        void ICustomTabsCallback(String first, String second, String third, String fourth);
    }
}
