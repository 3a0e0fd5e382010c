/*
 * Receives beacon lifecycle events, change notifications and each beacon with its RSSI.
 */
package common;

import ch.melrivel.blepairing.BeaconEntry;

public interface BeaconCallbacks {
    void onStart();

    void onNotify(BeaconNotification change);

    void onStop();

    AppState currentState();

    void onBeacon(float rssi, BeaconEntry beaconEntry);
}
