package common

/**
 * The Bluetooth helper the payment view model is built with (for beacon payments); the payment screen calls none of its members.
 */
interface BluetoothHelperService
