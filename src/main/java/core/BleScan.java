package core;

/**
 * The BLE scan's callback.
 */
public interface BleScan {
    interface Listener {
        /** An advertisement: when it was received (ms), from which device, at which RSSI, with its raw scan record. */
        void onScanResult(long timeInMillis, String macAddress, int rssi, byte[] scanRecord);
    }
}
