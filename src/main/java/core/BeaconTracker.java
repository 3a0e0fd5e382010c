package core;

import ch.melrivel.blepairing.BeaconEntry;

/**
 * Follows the detected beacons' RSSI while the scan runs and tells its listener which is closest.
 */
public abstract class BeaconTracker {
    protected BeaconTrackerListener listener;

    public final void setBeaconListener(BeaconTrackerListener listener) {
        this.listener = listener;
    }

    public abstract void onRssi(int rssi, BeaconEntry beaconEntry);

    public abstract void start();

    public abstract void stop();

    public abstract PairingIntent getPairingIntent();
}
