package common

/**
 * Told the answer to the Bluetooth permission request (PermissionHandlerBluetooth.checkPermission).
 */
interface BluetoothStateListener : PermissionCallback {
    fun onPermissionDeniedPermanently()

    override fun onPermissionPermanentlyDenied() = onPermissionDeniedPermanently()
}
