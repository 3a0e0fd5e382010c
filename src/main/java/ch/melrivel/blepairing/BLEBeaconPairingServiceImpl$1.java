package ch.melrivel.blepairing;

final class BLEBeaconPairingServiceImpl$1 implements Runnable {
    private final BLEBeaconPairingServiceImpl.PairingCallback pairing;

    BLEBeaconPairingServiceImpl$1(BLEBeaconPairingServiceImpl.PairingCallback pairingCallback) {
        this.pairing = pairingCallback;
    }

    @Override
    public final void run() {
        this.pairing.pairingClient.authenticatePairing(this.pairing);
    }
}
