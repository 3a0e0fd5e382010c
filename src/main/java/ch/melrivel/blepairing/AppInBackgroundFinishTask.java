/*
 * When run, ends the given pairing with the AppInBackground error, so that this step can be posted
 * as a Runnable.
 */
package ch.melrivel.blepairing;

final class AppInBackgroundFinishTask implements Runnable {
    private final BLEBeaconPairingServiceImpl.PairingCallback pairing;

    AppInBackgroundFinishTask(final BLEBeaconPairingServiceImpl.PairingCallback pairing) {
        this.pairing = pairing;
    }

    @Override
    public final void run() {
        this.pairing.finish(PairingError.AppInBackground);
    }
}
