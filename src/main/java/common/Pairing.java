package common;

import ch.melrivel.blepairing.BeaconEntry;

/**
 * A running pairing as its client holds it: the beacon, the transaction code to write once the pairing is
 * authenticated (null: the short code), and stopping it.
 */
public interface Pairing {
    void stop();

    void writeTransactionCode(byte[] data);

    BeaconEntry getBeaconEntry();
}
