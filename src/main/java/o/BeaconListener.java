/*
 * Callbacks for a beacon entry being found, updated or lost.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;

public interface BeaconListener {
    void onBeaconFound(BeaconEntry beaconEntry);

    void onBeaconUpdated(BeaconEntry beaconEntry);

    void onBeaconLost(BeaconEntry beaconEntry);
}
