/*
 * Links the data streams of an IMediaControllerCallback$Stub$Proxy to a PaymentContract.Screen.
 * attach installs the real screen and subscribes to payment info, in-app notifications, action
 * results and P2P settings responses, passing the screen with each subscription.
 * startPairingUpdates and stopPairingUpdates add and remove one shared observer for pairing state.
 * Until attach runs, callbacks go to a NoOpScreen rather than a null reference.
 */
package o;

import androidx.lifecycle.Observer;

import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

import javax.inject.Inject;

public class ActionMenuItem implements PaymentContract.Presenter {
    /**
     * This is kept in a field so stopPairingUpdates can remove the exact instance that was
     * registered. A fresh lambda there would not match it.
     */
    private Observer<BeaconPairingHelperState> stateObserver;
    private final IMediaControllerCallback$Stub$Proxy proxy;
    private PaymentContract.Screen callback;

    @Inject
    public ActionMenuItem(IMediaControllerCallback$Stub$Proxy proxy, PairingService pairingService) {
        ActionMenuItem presenter = this;
        this.stateObserver = new Observer<BeaconPairingHelperState>() {
            @Override
            public final void onChanged(BeaconPairingHelperState state) {
                // A null state would throw NullPointerException at this switch. States not listed
                // fall to default and are ignored.
                switch (state) {
                    case OPEN_NOTIFICATION_RECENT_PAIRING_171_172:
                        AppLog.info("UI", "Show dialog for recent pairing");
                        // presenter.callback is read when the event arrives, so it targets
                        // whichever screen attach installed last.
                        presenter.callback.showRecentPairingDialog();
                        return;
                    case PAIRING_NOT_POSSIBLE:
                        presenter.callback.showPairingNotPossible();
                        return;
                    case LOCATION_PERMISSION_NEEDED:
                        presenter.callback.requestLocationPermission();
                        return;
                    case LOCATION_SERVICE_ACTIVATION_NEEDED:
                        presenter.callback.requestLocationServiceActivation();
                        return;
                    case LOCATION_SERVICE_DENIED_BY_USER:
                        presenter.callback.showLocationServiceDenied();
                        return;
                    default:
                        return;
                }
            }
        };
        this.proxy = proxy;
        this.callback = new NoOpScreen();
    }

    @Override
    public final void attach(PaymentContract.Screen screen) {
        // The screen is set before subscribing, so values delivered during registration already
        // reach it and not the NoOpScreen.
        this.callback = screen;
        ActionMenuItem presenter = this;
        this.proxy.observe(IMediaControllerCallback$Stub.Payment.INFO, info -> {
            if (info != null) {
                presenter.callback.showPaymentInfo(info);
            }
        }, screen);
        this.proxy.observeEvent(IMediaControllerCallback$Stub.Notification.IN_APP, notification -> {
            switch (notification.notificationAction) {
                case DISPLAY_ALERT_DIALOG:
                    presenter.callback.showAlertDialog(notification.title, notification.body,
                            notification.buttonText, notification.appLink);
                    break;
                case OPEN_APP_LINK:
                    presenter.callback.openAppLink(notification.appLink);
                    return;
                default:
                    break;
            }
        }, screen);
        this.proxy.observeResource(IMediaControllerCallback$Stub.Action.RESULT, resource -> {
            // Loading results are ignored. Any other result that is not a Failure counts as
            // success, for example Success goes to onActionSucceeded.
            if (!(resource instanceof Resource.Loading)) {
                if (resource instanceof Resource.Failure) {
                    presenter.callback.onActionFailed();
                    return;
                }
                presenter.callback.onActionSucceeded();
            }
        }, screen, true);
        this.proxy.observeResource(IMediaControllerCallback$Stub.P2PSettings.RESPONSE, resource -> {
            if (!(resource instanceof Resource.Loading)) {
                if (resource instanceof Resource.Failure) {
                    presenter.callback.showP2PSettingsError();
                    return;
                }
                // Only a Success passes its data, cast to P2PSettingsResponse. Any other
                // non-Loading, non-Failure result passes null.
                presenter.callback.showP2PSettings((P2PSettingsResponse) (resource instanceof Resource.Success
                        ? ((Resource.Success) resource).data : null));
            }
        }, screen, false);
    }

    @Override
    public final void startPairingUpdates() {
        // This passes the screen held at call time, so call it after attach or the NoOpScreen is
        // used.
        this.proxy.observe(IMediaControllerCallback$Stub.Stub.STATE, this.stateObserver, this.callback);
    }

    @Override
    public final void stopPairingUpdates() {
        // Removes the same stateObserver instance that startPairingUpdates added.
        this.proxy.removeObserver(IMediaControllerCallback$Stub.Stub.STATE, this.stateObserver);
    }
}
