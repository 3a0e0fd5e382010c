package o

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

/**
 * Names and values must already be encoded and of equal length; values are looked up by the name's
 * index.
 */
class FormUrlEncodedRequestBody(
    encodedNames: List<String>,
    encodedValues: List<String>
) : HttpBody() {
    private val names = encodedNames.toReadOnlyList()
    private val values = encodedValues.toReadOnlyList()

    override fun contentType() = mediaType

    @Throws(EOFException::class)
    override fun contentLength(): Long = writeOrMeasure(null, true)

    @Throws(IOException::class)
    override fun writeTo(output: BufferSink) {
        writeOrMeasure(output, false)
    }

    // When counting, the form goes to a scratch buffer that is only measured and then emptied.
    @Throws(EOFException::class)
    private fun writeOrMeasure(
        sink: BufferSink?,
        countBytes: Boolean
    ): Long = with(if (countBytes) MemoryBuffer() else sink!!.buffer()) {
        names.forEachIndexed { index, s ->
            if (index > 0) appendByte(38) // '&'
            appendString(s, 0, s.length)
            appendByte(61) // '='
            appendString(values[index], 0, values[index].length)
        }
        if (countBytes) {
            val byteCount = size
            // Empties the scratch buffer so measuring leaves nothing behind.
            discard(size)
            byteCount
        } else {
            // Writing reports zero; only measuring returns a byte count.
            0L
        }
    }

    class Builder private constructor(val charset: Charset?) {
        val names: MutableList<String> = mutableListOf()
        val values: MutableList<String> = mutableListOf()

        constructor() : this(null)
    }

    private companion object {
        val mediaType: MimeType =
            MimeType.fromString("application/x-www-form-urlencoded")
    }
}
