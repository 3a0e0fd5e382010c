package common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ch.melrivel.payment.ui.activities.base.BaseActivity
import javax.inject.Inject

/**
 * The runtime Bluetooth permissions (API 31 on) the beacon page scans and connects with.
 */
class PermissionHandlerBluetooth @Inject constructor() {

    fun hasPermission(activity: Activity): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermission(activity: BaseActivity, listener: BluetoothStateListener) {
        activity.requestPermissions(listener, *PERMISSIONS)
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }
}
