package common;

import androidx.lifecycle.Observer;

import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;

import javax.inject.Inject;

import o.BeaconPairingHelper;

/**
 * Tells a notification screen, while it is in front, what the beacon pairing needs from the user:
 * the recent-pairing alert (171/172), the location permission or the location service.
 */
public final class PairingNotificationPresenter implements NotificationContract.NotificationPresenter {
    private final BeaconPairingHelper beaconPairingHelper;
    private NotificationContract.NotificationView view;
    private final Observer<BeaconPairingHelperState> stateObserver = state -> {
        // States not listed are for the payment screen.
        switch (state) {
            case OPEN_NOTIFICATION_RECENT_PAIRING_171_172:
                view.showSystemAlert();
                break;
            case LOCATION_PERMISSION_NEEDED:
                view.requestLocationPermission();
                break;
            case LOCATION_SERVICE_ACTIVATION_NEEDED:
                view.requestLocationService();
                break;
            default:
                break;
        }
    };

    @Inject
    public PairingNotificationPresenter(BeaconPairingHelper beaconPairingHelper) {
        this.beaconPairingHelper = beaconPairingHelper;
    }

    @Override
    public void attach(NotificationContract.NotificationView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        beaconPairingHelper.getState().observeForever(stateObserver);
    }

    @Override
    public void onPause() {
        beaconPairingHelper.getState().removeObserver(stateObserver);
    }
}
