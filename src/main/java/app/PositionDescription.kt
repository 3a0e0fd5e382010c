/*
 * Reads a whole Reader into a String by copying it in fixed-size chunks into a StringWriter.
 */
package app

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

object PositionDescription {

    @JvmStatic
    fun Reader.readText(): String = StringWriter().apply { copyTo(this) }.toString()

    @JvmStatic
    private fun Reader.copyTo(out: Writer): Long {
        var charsCopied: Long = 0
        val buffer = CharArray(DEFAULT_BUFFER_SIZE)
        // read returns -1 at end of stream, which ends the loop, so an empty reader copies zero
        // chars and readText gives an empty string.
        var chars = read(buffer)
        while (chars >= 0) {
            out.write(buffer, 0, chars)
            charsCopied += chars
            chars = read(buffer)
        }
        return charsCopied
    }
}
