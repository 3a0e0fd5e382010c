package core;

/**
 * A proximity listener that also follows the beacons' states (found, updated, lost).
 */
public interface BeaconStateListener extends BeaconProximityListener {
}
