/*
 * Single callback that receives a Bluetooth LE service event with its GATT characteristic and
 * pairing error.
 */
package o;

import android.bluetooth.BluetoothGattCharacteristic;

import ch.melrivel.blepairing.BluetoothLeService;
import ch.melrivel.blepairing.PairingError;

public interface EventListener {
   void onEvent(BluetoothLeService.BluetoothEvent event, BluetoothGattCharacteristic characteristic, PairingError error);
}
