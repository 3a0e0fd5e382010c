@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package o

import okio.Buffer
import okio.BufferedSource
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.buffer
import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * A source that uses [Inflater] to decompress data read from another source.
 */
class InflaterSource internal constructor(
  private val source: BufferedSource,
  private val inflater: Inflater,
) : Source {
  private var closed = false

  /** Number of bytes of the source's head segment currently handed to the inflater. */
  private var bufferBytesHeldByInflater: Int = 0

  constructor(source: Source, inflater: Inflater) : this(source.buffer(), inflater)

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    // Loops because inflate can return 0 while input remains. This happens when a header is being
    // consumed or more compressed bytes are needed.
    while (true) {
      val bytesRead = readOrInflate(sink, byteCount)
      if (bytesRead > 0) return bytesRead
      // End of stream, or a preset dictionary is needed, which this source cannot supply. Either
      // way, report -1 instead of spinning.
      if (inflater.finished() || inflater.needsDictionary()) return -1L
      // The inflater still wants input but none is left, so the compressed stream is truncated.
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }

  /**
   * Inflates up to [byteCount] bytes into [sink] and returns how many were written, or 0 if no
   * bytes could be inflated on this call.
   *
   * @throws java.io.IOException if the compressed data is malformed or the underlying source throws.
   */
  @Throws(IOException::class)
  fun readOrInflate(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    // Zero-length reads return before allocating a tail segment.
    if (byteCount == 0L) return 0L

    try {
      // Prepare the write buffer in the sink. Make room for 1 byte so we know if inflation filled it.
      val tail = sink.writableSegment(minimumCapacity = 1)

      // Pick the maximum number of bytes to inflate.
      val maxBytesToInflate = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

      // Feed the source's head segment to the inflater.
      if (inflater.needsInput() && !source.exhausted()) {
        // Not exhausted guarantees the buffer holds at least one segment, so head is non-null.
        val head = source.buffer.head!!

        bufferBytesHeldByInflater = head.limit - head.pos
        val pos = head.pos
        inflater.setInput(head.data, pos, bufferBytesHeldByInflater)
      }

      val bytesInflated = inflater.inflate(
        tail.data,
        tail.limit,
        maxBytesToInflate,
      )

      // Skip the bytes the inflater has consumed.
      if (bufferBytesHeldByInflater != 0) {
        // Only bytes the inflater actually consumed are skipped. Its remaining bytes stay in the
        // source, so they stay handed over.
        val bytesToRelease = bufferBytesHeldByInflater - inflater.remaining
        bufferBytesHeldByInflater -= bytesToRelease
        source.skip(bytesToRelease.toLong())
      }

      // Write the inflated bytes to the sink.
      if (bytesInflated > 0) {
        tail.limit += bytesInflated
        sink.size += bytesInflated
        return bytesInflated.toLong()
      }

      // Nothing was written, so an empty tail segment is returned to the pool instead of leaving
      // an empty segment in the sink.
      if (tail.pos == tail.limit) {
        // We allocated a tail segment, but didn't end up needing it. Recycle!
        sink.head = tail.pop()
        SegmentPool.recycle(tail)
      }

      return 0L
    } catch (e: DataFormatException) {
      // Callers of a Source expect IOException, so malformed data is rewrapped.
      throw IOException(e)
    }
  }

  override fun timeout(): Timeout = source.timeout()

  @Throws(IOException::class)
  override fun close() {
    // Closing twice is a no-op, so inflater.end() runs only once.
    if (closed) return
    inflater.end()
    closed = true
    source.close()
  }
}
