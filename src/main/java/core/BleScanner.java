package core;

import android.content.Context;

import o.EventLogger;

import java.util.List;

/**
 * A BLE scanner (o.BleScanner over the platform LE scanner): the service UUIDs it looks for, whether
 * Bluetooth is on, start and stop, with the listener told of each result and the payment hub of what it does.
 */
public abstract class BleScanner {
    protected final Context context;
    protected final EventLogger eventListener;
    protected BleScan.Listener scanResultListener;
    protected boolean scanning;

    protected BleScanner(Context context, EventLogger eventListener) {
        this.context = context;
        this.eventListener = eventListener;
    }

    public final void setScanListener(BleScan.Listener listener) {
        this.scanResultListener = listener;
    }

    public abstract void setServiceUuids(List<String> serviceUuids);

    public abstract boolean isBluetoothEnabled();

    /** Returns whether the scan runs. */
    public boolean startScan() {
        eventListener.logApiCommunication("startScan");
        return true;
    }

    public void stopScan() {
        eventListener.logApiCommunication("stopScan");
    }
}
