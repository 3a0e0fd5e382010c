/*
 * Wraps an in-memory ByteBuffer as an image fetch result: fetch writes the buffer into a new
 * Buffer, resets the buffer's position to zero even if writing throws, and returns a
 * memory-sourced SourceResult with no MIME type.
 */
package o

import coil.decode.DataSource
import java.nio.ByteBuffer

internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Create a new input/source.
        val source = try {
            // Writing reads from the ByteBuffer and advances its position, which is why the
            // finally block below runs whether or not this write succeeds.
            Buffer().apply { write(buffer) }
        } finally {
            // Rewind so the byte buffer can be read again.
            buffer.position(0)
        }

        return SourceResult(
            source = SourceSource(source, contextCacheDir(options.context), null),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )
    }

    /**
     * Builds one fetcher for each ByteBuffer, using the options passed in.
     */
    class Factory : Fetcher.Factory<ByteBuffer> {
        override fun create(data: ByteBuffer, options: Options) = ByteBufferFetcher(data, options)
    }
}
