@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import android.net.Uri
import coil.util.firstPathSegment
import coil.util.isAssetUri

/** Coil's Uri checks (coil.util) under the names the app's file mapper calls them by. */
object UriUtils {
    /** An asset Uri (file:///android_asset/...), which the asset fetcher reads and not the file system. */
    fun isReservedUri(uri: Uri): Boolean = isAssetUri(uri)

    fun pathSegment(uri: Uri): String? = uri.firstPathSegment
}
