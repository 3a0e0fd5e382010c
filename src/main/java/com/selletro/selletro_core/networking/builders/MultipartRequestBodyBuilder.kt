/*
 * Builds a multipart/form-data body in memory. Each text part with a value, then each byte part
 * with a value, is written as a boundary line, a Content-Disposition header with the field name, a
 * Content-Type header, a blank line and the payload. A closing boundary follows the last part.
 */
package com.selletro.selletro_core.networking.builders

import java.io.ByteArrayOutputStream
import java.io.IOException

class MultipartRequestBodyBuilder(
    private val stringParts: List<StringPart>,
    private val dataParts: List<DataPart>,
    private val boundary: String
) {

    data class StringPart(val name: String, val value: String?)
    data class DataPart(val name: String, val value: ByteArray?)

    private val lineFeed: String = "\r\n"

    @Throws(IOException::class)
    fun build(): ByteArray? {
        // Null is returned only when both lists are empty. If every part has a null value, the
        // body still holds the closing boundary line.
        if (stringParts.isEmpty() && dataParts.isEmpty()) {
            return null
        }

        val byteArrayOutputStream = ByteArrayOutputStream()

        stringParts.forEach {
            // A part with a null value is skipped and writes nothing, not even its boundary.
            val stringData = it.value ?: return@forEach
            byteArrayOutputStream.write("--$boundary${lineFeed}".toByteArray())
            byteArrayOutputStream.write("Content-Disposition: form-data; name=\"".toByteArray())
            // The name and the text value are written as given, with nothing escaped. toByteArray
            // with no argument encodes as UTF-8.
            byteArrayOutputStream.write("${it.name}\"$lineFeed".toByteArray())
            byteArrayOutputStream.write("Content-Type: text/plain$lineFeed$lineFeed".toByteArray())
            byteArrayOutputStream.write("$stringData$lineFeed".toByteArray())
        }

        dataParts.forEach {
            val dataBody = it.value ?: return@forEach
            byteArrayOutputStream.write("--$boundary$lineFeed".toByteArray())
            byteArrayOutputStream.write("Content-Disposition: form-data; name=\"".toByteArray())
            byteArrayOutputStream.write("${it.name}\"$lineFeed".toByteArray())
            byteArrayOutputStream.write("Content-Type: application/octet-stream$lineFeed$lineFeed".toByteArray())
            byteArrayOutputStream.write(dataBody)
            byteArrayOutputStream.write(lineFeed.toByteArray())
        }

        // The closing boundary has a trailing "--", which marks the end of the body.
        byteArrayOutputStream.write("--$boundary--$lineFeed".toByteArray())

        return byteArrayOutputStream.toByteArray()
    }
}
