// Stand-in for the data-capture SDK's resource helpers (the SDK core is not served by any
// registry): resources of the application the SDK runs in, and dp to px conversion.
package com.belritra.datacapture.core.internal.sdk.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import java.io.InputStream

object ResourceResolver {

    /** The running application, as the SDK reaches it without being handed a context. */
    @SuppressLint("PrivateApi")
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun getResIdentifier(name: String, type: String): Int {
        val app = application()
        return app.resources.getIdentifier(name, type, app.packageName)
    }

    @JvmStatic
    fun openRawResource(id: Int): InputStream = application().resources.openRawResource(id)
}

fun Int.pxFromDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
