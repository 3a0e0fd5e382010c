@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.Segment as BufferSegment
import okio.Source
import okio.Timeout

internal class PeekSource(
    private val upstream: BufferedSource
) : Source {
    private val buffer: Buffer = upstream.buffer()

    /** Head segment of [buffer] when peeking started; used to detect reads on the upstream.  */
    private var expectedSegment = buffer.head

    /**
     * -1 stands for an empty buffer when peeking started.
     */
    private var expectedPos = buffer.head?.pos ?: -1

    /** Total number of bytes read so far from [buffer].  */
    private var pos: Long = 0

    /** True if this source is closed.  */
    private var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // Source becomes invalid if there is an expectation to read a specific number of bytes from
        // upstream, but the upstream position has changed externally.
        val bytesExpected = pos
        val expected: BufferSegment? = expectedSegment
        val head: BufferSegment? = buffer.head
        val sourceValid = if (expected == null) {
            true
        } else if (expected === head) {
            // Valid only while upstream's head segment and its position are unchanged; reading
            // from upstream moves them.
            expectedPos == buffer.head!!.pos
        } else {
            false
        }
        check(sourceValid) { "Peek source is invalid because upstream source was used" }
        // Checked after validity, so a zero-byte read on an invalid source still fails.
        if (byteCount == 0L) return 0L
        // Asks for one byte past what was already peeked; false means upstream is exhausted.
        if (!upstream.request(bytesExpected + 1)) return -1L
        // If the buffer was empty when peeking started, the expected head is captured on first
        // read.
        if (expectedSegment == null && buffer.head != null) {
            // We need to start peeking at the head.
            expectedSegment = buffer.head
            expectedPos = buffer.head!!.pos
        }
        val toCopy = Math.min(byteCount, buffer.size - pos)
        // Copies from offset pos without consuming, leaving the bytes for upstream.
        buffer.copyTo(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

    override fun close() {
        closed = true
    }
}
