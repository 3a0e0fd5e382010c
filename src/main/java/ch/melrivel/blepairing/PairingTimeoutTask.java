package ch.melrivel.blepairing;

final class PairingTimeoutTask implements Runnable {
    private final BLEBeaconPairingServiceImpl$3 parent;

    PairingTimeoutTask(BLEBeaconPairingServiceImpl$3 pairingTask) {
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
