package o

import java.io.IOException
import okio.Buffer

/**
 * Reads from [delegate] and fails with an [IOException] if it ends before [limit] bytes or
 * yields more than [limit] bytes. When [exact] is set, reads never go past [limit].
 */
internal class FixedLengthSource(
  delegate: ByteSource,
  private val limit: Long,
  private val exact: Boolean
) : ForwardingByteSource(delegate) {

  /** The number of bytes observed so far. */
  private var bytesRead = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    var read = byteCount

    if (bytesRead > limit) {
      read = 0L // Already past the limit.
    } else if (exact) {
      // Example: limit 100, 70 read so far, 50 requested, so only 30 are requested.
      val end = limit - bytesRead
      when {
        // When exact and the limit is reached, report end without reading the delegate.
        end == 0L -> return -1L // Nothing left to read.
        else -> read = minOf(read, end)
      }
    }

    return super.read(sink, read).also {
      if (it != -1L) bytesRead += it
      when {
        // Too few means the delegate ended before limit; too many means the total passed limit.
        bytesRead < limit && it == -1L || bytesRead > limit -> {
          // Either too few or too many bytes! First strip back any excessive trailing bytes.
          if (it > 0 && bytesRead > limit) {
            val lastReadStart = sink.size - (bytesRead - limit)

            val truncations = Buffer()
            truncations.writeAll(sink)

            sink.write(truncations, lastReadStart)
            truncations.skip(truncations.size)
          }

          throw IOException("expected $limit bytes but got $bytesRead")
        }
      }
    }
  }
}
