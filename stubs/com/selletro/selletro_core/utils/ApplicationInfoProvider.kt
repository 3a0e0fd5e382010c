// Replacement for the feedback SDK core's application info provider (the SDK core is not served by
// any registry): what a bug report says about the app, read from the package manager, and an
// installation id kept in the app's preferences.
package com.selletro.selletro_core.utils

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import java.io.ByteArrayOutputStream
import java.util.UUID

class ApplicationInfoProvider(private val application: Application) {

    val packageName: String
        get() = application.packageName

    /** The version name and the version code, e.g. "4.2.0 (420)". */
    val appVersion: String
        @Throws(PackageManager.NameNotFoundException::class)
        get() {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            return "${info.versionName} (${info.longVersionCode})"
        }

    val appShortVersion: String?
        @Throws(PackageManager.NameNotFoundException::class)
        get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName

    /** Made once per installation. */
    val deviceUuid: String
        get() {
            val preferences = application.getSharedPreferences("SELLETRO_DEVICE", 0)
            return preferences.getString("uuid", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("uuid", it).apply() }
        }

    /** The launcher icon as PNG, or null when the app has none. */
    val appIcon: ByteArray?
        get() {
            val drawable = application.applicationInfo.loadIcon(application.packageManager) ?: return null
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            ).also {
                drawable.setBounds(0, 0, it.width, it.height)
                drawable.draw(Canvas(it))
            }
            return ByteArrayOutputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.toByteArray()
            }
        }
}
