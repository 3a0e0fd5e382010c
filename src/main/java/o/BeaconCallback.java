/*
 * Contract for taking raw beacon data, closing, and exposing the BeaconEntry.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;

public interface BeaconCallback  {

    void parseData(byte[] data);

    void close();

    BeaconEntry getEntry();
}
