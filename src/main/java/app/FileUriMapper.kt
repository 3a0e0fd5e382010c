/*
 * Turns a Uri into a File only when it names an absolute local path; anything else maps to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import android.net.Uri
import coil.request.Options
import coil.util.firstPathSegment
import coil.util.isAssetUri
import java.io.File

class FileUriMapper : ResourceMapper<Uri, File?> {
    override fun map(input: Uri, view: Options): File? {
        // Rejects asset URIs, any scheme other than file (a missing scheme passes), relative or
        // missing paths, and "/" (no first segment).
        return if (
            isAssetUri(input) ||
            input.scheme.let { it != null && it != "file" } ||
            !(input.path ?: "").startsWith('/') ||
            input.firstPathSegment == null
        ) {
            null
        } else {
            File(input.path!!)
        }
    }
}
