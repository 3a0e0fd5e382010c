package core;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.InternalEvent;

import o.Logger;

/**
 * Where the beacon detection and its scanner report what they do (scan requests, state changes, beacons
 * detected, close and lost, RSSI readings, calls made): each record goes to the app's log under "ble".
 */
public class PaymentHubContext {
    private static final String TAG = "ble";

    public void report(EventRecord record) {
        Logger.debug(TAG, record.type, " at ", record.timestamp, record.data == null ? "" : ": " + record.data);
    }

    public void logEvent(InternalEvent event, String data, long timestamp) {
        report(new EventRecord(timestamp, event, data));
    }

    /** A measurement (an RSSI reading) is recorded when it is made. */
    public void logMeasurement(InternalEvent event, String data) {
        report(new EventRecord(System.currentTimeMillis(), event, data));
    }

    /** Records a call to the detection service's API. */
    public void traceCall(String method) {
        Logger.debug(TAG, "call ", method);
    }

    public void onBeaconLost(long timestamp, BeaconEntry beaconEntry) {
        report(new EventRecord(timestamp, InternalEvent.BeaconLost,
                "{\"h\":" + beaconEntry.handle + ",\"d\":\"" + beaconEntry.deviceAddress + "\"}"));
    }

    /** Records go to the log as they come, so there is nothing held back to flush. */
    public void flushEvents() {
    }
}
