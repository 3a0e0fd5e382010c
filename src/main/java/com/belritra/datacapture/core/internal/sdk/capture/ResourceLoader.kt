/*
 * Loads a raw Android resource as bytes, choosing it by the identifier's file name; an unknown
 * name yields an empty array instead of an error.
 */
package com.belritra.datacapture.core.internal.sdk.capture

import com.belritra.datacapture.core.internal.module.log.Logger
import com.belritra.datacapture.core.internal.sdk.utils.ResourceResolver
import java.io.File

internal class ResourceLoader : NativeResourceLoader() {

    override fun load(identifier: String): ByteArray {
        // Keeps the text after the last dot of the file name, or the whole name if it has none:
        // "assets/pkg.model" gives "model", "model" stays "model".
        val resourceName = File(identifier).let { it.name.substringAfterLast(".", it.name) }
        Logger.logDebug("Resource identifier to be loaded: $resourceName")
        val resourceId = ResourceResolver.getResIdentifier(resourceName, "raw")
        if (resourceId == 0) {
            Logger.logDebug(
                "Request to load an invalid file - " +
                    "resource identifier not found: $resourceName"
            )
            return ByteArray(0)
        }
        return ResourceResolver.openRawResource(resourceId).run {
            readBytes().apply {
                close()
            }
        }
    }
}
