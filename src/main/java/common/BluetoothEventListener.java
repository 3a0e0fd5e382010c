package common;

import o.EventListener;

/**
 * Told each event of the GATT connection to a beacon (o.EventListener's onEvent, under the name the
 * connection and the pairing service import).
 */
public interface BluetoothEventListener extends EventListener {
}
