/*
 * Implements NotificationScreen.View with callbacks that do nothing, including app-link handling
 * and the P2P settings and payment info deliveries. Code that holds this view can therefore fire
 * screen events without any visible effect.
 */
package o;

import androidx.lifecycle.Lifecycle;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

public final class EmptyNotificationListener implements NotificationScreen.View {
    @Override
    public final void ITrustedWebActivityService() {
    }

    @Override
    public final void ITrustedWebActivityService$Default() {
    }

    @Override
    public final void ITrustedWebActivityService$Stub() {
    }

    @Override
    public final void ITrustedWebActivityService$Stub$Proxy() {
    }

    @Override
    public final void areNotificationsEnabled() {
    }

    @Override
    public final void getActiveNotifications() {
    }

    /**
     * No lifecycle is provided; anything that observes this view's lifecycle receives null and
     * must not dereference it.
     */
    @Override
    public final Lifecycle getLifecycle() {
        return null;
    }

    @Override
    public final void getSmallIconId() {
    }

    @Override
    public final void handleAppLink(String link) {
    }

    @Override
    public final void handleAppLinkWithConfirmation(String link) {
    }

    @Override
    public final void notifyNotificationWithChannel() {
    }

    @Override
    public final void onP2PSettings(P2PSettingsResponse p2PSettingsResponse) {
    }

    @Override
    public final void onPaymentInfo(PaymentInfo paymentInfo) {
    }

    @Override
    public final void ICustomTabsCallback(String first, String second, String third, String fourth) {
    }
}
