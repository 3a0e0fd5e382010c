/*
 * Returns a new URI with a returnAppPackage query parameter set to the given package name.
 */
package o

import android.net.Uri

object ReturnUri {

    @JvmStatic
    fun withReturnAppPackage(uri: Uri, packageName: String): Uri {
        return uri.buildUpon().appendQueryParameter("returnAppPackage", packageName).build()
    }
}
