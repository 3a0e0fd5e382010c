package core

import java.io.EOFException
import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink which forwards calls to [delegate] but never throws [IOException]. Exceptions are
 * reported to [onException] instead; after the first one, written data is discarded.
 */
class ExceptionHidingSink(
        delegate: Sink,
        private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    /**
     * Set by the first failing call and never cleared afterwards.
     */
    private var hasErrors: Boolean = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Skipping still consumes the bytes from source, so the caller sees them as written.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    /**
     * Unlike write, flush and close still reach the delegate after an error, and each new failure
     * is reported again.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }
}
