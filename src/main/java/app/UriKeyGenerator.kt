@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import android.net.Uri
import coil.key.Keyer
import coil.request.Options
import coil.util.nightMode

class UriKeyGenerator : Keyer<Uri> {
    /**
     * Resource URIs depend on configuration, so the key adds the configuration's night mode; for
     * example, switching to the dark theme yields a different key.
     */
    override fun key(uri: Uri, view: Options): String {
        return when (uri.scheme) {
            "android.resource" -> uri.toString() + '-' + view.context.resources.configuration.nightMode
            else -> uri.toString()
        }
    }
}
