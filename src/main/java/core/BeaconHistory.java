package core;

/**
 * When a beacon (device address and service UUID) was last seen.
 */
public final class BeaconHistory {
    public final String deviceAddress;
    public final String serviceUuid;
    private long lastSeen = -1L;

    public BeaconHistory(String deviceAddress, String serviceUuid) {
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
    }

    public synchronized void seen(long time) {
        lastSeen = time;
    }

    public synchronized long lastSeenTime() {
        return lastSeen;
    }
}
