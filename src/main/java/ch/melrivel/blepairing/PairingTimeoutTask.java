/*
 * Runs after the pairing start delay. It fails the active pairing with Timeout, unless the state
 * is back to NotStarted or no pairing is active.
 */
package ch.melrivel.blepairing;

final class PairingTimeoutTask implements Runnable {
    private final StartPairingTask parent;

    PairingTimeoutTask(StartPairingTask pairingTask) {
        this.parent = pairingTask;
    }

    @Override
    public final void run() {
        if (this.parent.outer.state != BLEBeaconPairingServiceImpl.PairingState.NotStarted && this.parent.outer.activePairing != null) {
            // The log records the state in which the pairing was stuck.
            this.parent.outer.tracker.logPairingFailure(this.parent.outer.activePairing.entry, PairingError.Timeout, "Pairing state: " + this.parent.outer.state.toString());
            this.parent.outer.activePairing.finish(PairingError.Timeout);
        }
    }
}
