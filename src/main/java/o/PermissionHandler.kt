/*
 * Checks the location permission on each call through ContextCompat; nothing is cached.
 */
package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

/** Tells whether the app holds the location permission. */
class PermissionHandler @Inject constructor() {
    /**
     * Only ACCESS_FINE_LOCATION is checked, so coarse location alone gives false.
     */
    fun isLocationAllowed(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
