package core;

/**
 * Told when the phone is held close to a beacon.
 */
public interface BeaconProximityListener {
    void onCloseProximityDetected();
}
