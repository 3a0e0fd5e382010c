package ch.melrivel.blepairing;

final class BLEBeaconPairingServiceImpl$3$4 implements Runnable {
    private final BLEBeaconPairingServiceImpl$3 parent;

    BLEBeaconPairingServiceImpl$3$4(BLEBeaconPairingServiceImpl$3 pairingTask) {
        this.parent = pairingTask;
    }

    @Override
    public final void run() {
        if (this.parent.outer.state != BLEBeaconPairingServiceImpl.PairingState.NotStarted && this.parent.outer.activePairing != null) {
            this.parent.outer.tracker.logPairingFailure(this.parent.outer.activePairing.entry, PairingError.Timeout, "Pairing state: " + this.parent.outer.state.toString());
            this.parent.outer.activePairing.finish(PairingError.Timeout);
        }
    }
}
