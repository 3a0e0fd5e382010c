/*
 * Subclasses supply calculate and toJson. The base holds the values readers see, and its getters
 * and reset share the instance monitor.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the current RSSI value and the time of its last update for one device address and service UUID.
 *
 */
public abstract class RssiFilter {


    /**
     * -200 and -1 mark a filter with no sample yet, and reset restores both.
     */
    protected double currentRssi = -200.0d;
    protected long lastUpdate = -1L;
    private String serviceUuid;
    private String deviceAddress;

    RssiFilter(String deviceAddress, String serviceUuid) {
        this.serviceUuid = serviceUuid;
        this.deviceAddress = deviceAddress;
    }

    abstract double calculate(long ts, int rssi);

    abstract JSONObject toJson() throws JSONException;

    public final long getLastUpdate() {
        synchronized (this) {
            return lastUpdate;
        }
    }

    /**
     * Package-private; BeaconFilter.RssiComparator orders entries by this value, highest first.
     */
    final double getCurrentRssi() {
        synchronized (this) {
            return currentRssi;
        }
    }

    /**
     * Both fields change under one lock, so a locked reader never sees one field reset and the
     * other stale.
     */
    public void reset() {
        synchronized (this) {
            currentRssi = -200.0d;
            lastUpdate = -1L;
        }
    }

    @Override
    public String toString() {
        return "RSSIFilter{" +
                "lastUpdate=" + lastUpdate +
                ", currentRSSI=" + currentRssi +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", serviceUUID='" + serviceUuid + '\'' +
                '}';
    }
}
