package o

import okio.Buffer
import okio.Timeout

/**
 * A [ByteSource] that hands every call to [delegate]; subclasses override the calls they change.
 */
abstract class ForwardingByteSource(val delegate: ByteSource) : ByteSource {
    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() = delegate.close()
}
