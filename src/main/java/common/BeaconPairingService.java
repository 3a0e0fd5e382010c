package common;

/**
 * Pairs the phone with the smart beacon that the beacon detection finds closest: connects to it over GATT,
 * exchanges the challenge and writes the transaction code, telling the pairing client each step.
 */
public interface BeaconPairingService {
    void startPairing(PairingClient pairingClient);
}
