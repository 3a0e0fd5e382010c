package o

import android.content.ContentResolver
import android.net.Uri

/** Maps `android.resource://package/type/name` URIs to `android.resource://package/id` URIs. */
class ResourceUriResolver : UriResolver {
    /**
     * Returns null for URIs it does not handle, so other resolvers can take them.
     */
    override fun resolve(uri: Any, contextHolder: ContextHolder): Any? {
        uri as Uri
        // Only "android.resource" URIs with a package authority and a type/name path are handled
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2) {
            val packageName = uri.authority ?: ""
            val packageResources = contextHolder.context.packageManager.getResourcesForApplication(packageName)
            val id = packageResources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
            // getIdentifier returns 0 when no resource with that type and name exists in the
            // package.
            if (id == 0) {
                throw IllegalStateException("Invalid android.resource URI: $uri")
            }
            // Refer to the resource by its numeric id
            Uri.parse("android.resource://$packageName/$id")
        } else {
            null
        }
    }
}
