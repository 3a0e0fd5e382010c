/*
 * Bundles an optional media type, file name and raw bytes, each defaulting to null.
 */
package o

import okhttp3.MediaType

open class CapturedMedia(
    val mediaType: MediaType? = null,
    val fileName: String? = null,
    val data: ByteArray? = null
)
