package common;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import ch.melrivel.blepairing.InternalEvent;

/**
 * Records what the GATT connection to a beacon does (ch.melrivel.blepairing.BluetoothLeService):
 * its start, state changes, timeouts, discovered services, errors and events.
 */
public interface PairingLogger {
    void logConnectionStart(BluetoothGatt gatt);

    void logConnectionState(BluetoothGatt gatt, int status, int newState);

    void logConnectionTimeout(BluetoothGatt gatt);

    void onServiceDiscovered(BluetoothGatt gatt, int status, BluetoothGattService service);

    void logError(String message);

    void logEvent(InternalEvent event, String data, long timestamp);
}
