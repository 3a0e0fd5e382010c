/*
 * Exposes an already opened BufferedSource as an OkHttp response body with a fixed length; a null
 * media type string gives a null content type.
 */
@file:Suppress("DEPRECATION_ERROR")

package app

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class StreamResponseBody(private val mediaType: String?, private val length: Long, private val sourceHandle: BufferedSource) : ResponseBody() {

    override fun contentLength() = length

    override fun contentType() = mediaType?.let { MediaType.Companion.parse(it) }

    override fun source() = sourceHandle

}
