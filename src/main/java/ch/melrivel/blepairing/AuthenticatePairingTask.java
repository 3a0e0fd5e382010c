/*
 * When run, passes the given pairing to its own pairing client's authenticatePairing, so this step
 * can be posted as a Runnable.
 */
package ch.melrivel.blepairing;

final class AuthenticatePairingTask implements Runnable {
    private final BLEBeaconPairingServiceImpl.PairingCallback pairing;

    AuthenticatePairingTask(BLEBeaconPairingServiceImpl.PairingCallback pairingCallback) {
        this.pairing = pairingCallback;
    }

    @Override
    public final void run() {
        this.pairing.pairingClient.authenticatePairing(this.pairing);
    }
}
