/*
 * Checks whether a package is installed by querying PackageManager; an unknown name throws
 * NameNotFoundException, which is mapped to false.
 */
@file:JvmName("PackageChecker")

package o

import android.content.Context
import android.content.pm.PackageManager

fun isPackageInstalled(
    context: Context,
    packageName: String,
): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0) != null
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
