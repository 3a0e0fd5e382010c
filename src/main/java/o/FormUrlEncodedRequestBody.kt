/*
 * Builds an OkHttp request body that joins already-encoded names and values as name=value pairs
 * separated by &, under the form url-encoded media type. contentLength and writeTo share one
 * routine, so the measured size matches the bytes written. The nested Builder only holds the lists
 * and a charset and builds nothing itself.
 */
package o

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.internal.toImmutableList
import okio.Buffer
import okio.BufferedSink

class FormUrlEncodedRequestBody(
    encodedNames: List<String>,
    encodedValues: List<String>
) : RequestBody() {
    private val names = encodedNames.toImmutableList()
    private val values = encodedValues.toImmutableList()

    override fun contentType() = mediaType

    @Throws(EOFException::class)
    override fun contentLength(): Long = writeOrMeasure(null, true)

    @Throws(IOException::class)
    override fun writeTo(output: BufferedSink) {
        writeOrMeasure(output, false)
    }

    // When counting, the form goes to a scratch buffer that is only measured and then emptied.
    @Throws(EOFException::class)
    private fun writeOrMeasure(
        sink: BufferedSink?,
        countBytes: Boolean
    ): Long = with(if (countBytes) Buffer() else sink!!.buffer) {
        names.forEachIndexed { index, s ->
            if (index > 0) writeByte(38) // '&'
            writeUtf8(s, 0, s.length)
            writeByte(61) // '='
            // Values are paired with names by index, so values needs at least as many entries as
            // names. For example, names [a, b] and values [1, 2] give a=1&b=2.
            writeUtf8(values[index], 0, values[index].length)
        }
        if (countBytes) {
            val byteCount = size
            skip(size)
            byteCount
        } else {
            // Writing returns 0; the length is reported only when counting.
            0L
        }
    }

    class Builder private constructor(val charset: Charset?) {
        val names: MutableList<String> = mutableListOf()
        val values: MutableList<String> = mutableListOf()

        constructor() : this(null)
    }

    private companion object {
        val mediaType: MediaType =
            "application/x-www-form-urlencoded".toMediaType()
    }
}
