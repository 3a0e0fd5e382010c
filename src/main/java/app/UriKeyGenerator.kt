package app

import android.net.Uri

class UriKeyGenerator : KeyMapper<Uri> {
    /**
     * Resource URIs depend on configuration, so the key adds the configuration key; for example, a
     * locale change yields a different key.
     */
    override fun key(uri: Uri, view: MapperOptions): String {
        return when (uri.scheme) {
            "android.resource" -> uri.toString() + '-' + UriUtils.configurationKey(view.context.resources.configuration)
            else -> uri.toString()
        }
    }
}
