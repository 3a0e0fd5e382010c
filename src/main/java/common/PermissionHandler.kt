package common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ch.melrivel.payment.ui.activities.base.BaseActivity

/**
 * Asks for one set of runtime permissions (ProvidedServicesModule makes one each for the camera,
 * location, contacts and Bluetooth); the answer goes to the callback.
 */
open class PermissionHandler(private vararg val permissions: String) {

    fun hasPermission(context: Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: BaseActivity, callback: PermissionCallback) {
        activity.requestPermissions(callback, *permissions)
    }
}
