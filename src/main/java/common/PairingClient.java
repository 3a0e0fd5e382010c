package common;

import ch.melrivel.blepairing.PairingError;

/**
 * Who asked for a pairing: it agrees to start it, learns that it started, authenticates the beacon's
 * challenge and response, and learns how it ended (null: success).
 */
public interface PairingClient {
    boolean shouldStartPairing(Pairing pairing);

    void onPairingStarted(Pairing pairing);

    void authenticatePairing(Pairing pairing);

    void onPairingCompleted(PairingError pairingError);
}
