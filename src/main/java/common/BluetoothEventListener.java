package common;

import android.bluetooth.BluetoothGattCharacteristic;

import ch.melrivel.blepairing.BluetoothLeService;
import ch.melrivel.blepairing.PairingError;

/**
 * Told each event of the GATT connection to a beacon; the characteristic where data was read or
 * written, the error (null for none) where it failed.
 */
public interface BluetoothEventListener {
    void onEvent(BluetoothLeService.BluetoothEvent event, BluetoothGattCharacteristic characteristic, PairingError error);
}
