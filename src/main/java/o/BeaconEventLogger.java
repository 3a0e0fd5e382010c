/*
 * Implements BeaconConnectionListener by writing one fixed message under the "SmartBeaconModule"
 * tag to AppLogger for each beacon event: challenge sent, response received, connected,
 * disconnected and transaction code sent. The callbacks only log and keep no state.
 */
package o;

final class BeaconEventLogger implements BeaconConnectionListener {
    @Override
    public final void onChallengeSent() {
        AppLogger.log("SmartBeaconModule", "Challenge sent to the beacon");
    }

    @Override
    public final void onResponseReceived() {
        AppLogger.log("SmartBeaconModule", "Received response from the beacon");
    }

    @Override
    public final void onConnected() {
        AppLogger.log("SmartBeaconModule", "Connected to the beacon");
    }

    @Override
    public final void onDisconnected() {
        AppLogger.log("SmartBeaconModule", "Disconnected from the beacon");
    }

    @Override
    public final void onTransactionCodeSent() {
        AppLogger.log("SmartBeaconModule", "Sent Transaction Code to beacon");
    }
}
