package core;

import ch.melrivel.blepairing.BeaconEntry;

/**
 * Told by the beacon tracker which beacon is closest (null: none), of each updated beacon and of a beacon in
 * close proximity.
 */
public interface BeaconTrackerListener {
    void onClosestBeaconChanged(BeaconEntry beaconEntry);

    void onBeaconUpdated(BeaconEntry beaconEntry);

    void onBeaconInCloseProximity(BeaconEntry beaconEntry);
}
