/*
 * Adapts an InputStream to an Okio Source by reading straight into the sink buffer's tail segment.
 * The suppressions give access to Okio's internal segment APIs. Each read fills at most the tail's
 * free space, so it may return fewer bytes than requested, and it returns -1 at the end of the
 * stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package o

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

/**
 * A source that reads from an [InputStream] into the segments of the sink buffer.
 */
internal class InputStreamSource(private val input: InputStream, private val timeout: Timeout) :
    Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {

            // A zero count returns before validation or the timeout check.
            if (byteCount == 0L) return 0
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            try {
                timeout.throwIfReached()
                // Guarantees at least one free byte, appending a new segment when the tail is
                // full.
                val tail = sink.writableSegment(1)
                // A segment holds at most 8192 bytes.
                val maxToCopy =
                    minOf(byteCount, 8192 - tail.limit.toLong())
                        .toInt()
                val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
                if (bytesRead == -1) {
                    // An empty tail was appended just for this read, so it is unlinked and
                    // returned to the pool.
                    if (tail.pos == tail.limit) {
                        // We allocated a tail segment, but didn't end up needing it. Recycle!
                        sink.head = tail.pop()
                        SegmentPool.recycle(tail)
                    }
                    return -1
                }
                // Limit and size must grow together to keep the buffer's size consistent with its
                // segments.
                tail.limit += bytesRead
                sink.size += bytesRead.toLong()
                return bytesRead.toLong()
            } catch (e: AssertionError) {
                // This Android getsockname assertion is rethrown as an IOException so ordinary I/O
                // handling catches it. Other assertions propagate unchanged.
                if (e.isAndroidGetsocknameError) throw IOException(e)
                throw e
            }


    }

    @Throws(IOException::class)
    override fun close() {
        input.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "source($input)"
    }
}
