package common

import android.Manifest
import ch.melrivel.payment.ui.activities.base.BaseActivity
import javax.inject.Inject

/**
 * The runtime Bluetooth permissions (API 31 on) the beacon page scans and connects with.
 */
class PermissionHandlerBluetooth @Inject constructor() :
    PermissionHandler(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) {

    fun checkPermission(activity: BaseActivity, listener: BluetoothStateListener) {
        requestPermission(activity, listener)
    }
}
