package common

import android.Manifest
import ch.melrivel.payment.ui.activities.base.BaseActivity
import javax.inject.Inject

/**
 * Asks for the camera the QR code page scans with; the answer goes to the callback.
 */
class PermissionHandler @Inject constructor() {

    fun requestPermission(activity: BaseActivity, callback: PermissionCallback) {
        activity.requestPermissions(callback, Manifest.permission.CAMERA)
    }
}
