package common;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.PairingError;

/**
 * The beacon a pairing goes to, or (null) the error the pairing ends with because there is none.
 */
public interface PairingRequest {
    BeaconEntry beaconEntry();

    PairingError error();
}
