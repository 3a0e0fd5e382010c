package o

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app the registration depends on is installed on the device. */
object AppInstallChecker {
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
