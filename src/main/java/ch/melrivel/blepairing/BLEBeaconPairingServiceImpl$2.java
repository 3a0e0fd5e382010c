package ch.melrivel.blepairing;

final class BLEBeaconPairingServiceImpl$2 implements Runnable {
    private final BLEBeaconPairingServiceImpl.PairingCallback pairing;

    BLEBeaconPairingServiceImpl$2(final BLEBeaconPairingServiceImpl.PairingCallback pairing) {
        this.pairing = pairing;
    }

    @Override
    public final void run() {
        this.pairing.finish(PairingError.AppInBackground);
    }
}
