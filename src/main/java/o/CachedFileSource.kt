/*
 * Wraps a buffered input as a buffer source: source() hands back the held input, or opens one from
 * the cache path through FileStorage when none is held, and close() marks the source closed,
 * closes the input and deletes that path, all under the instance lock.
 */
package o

import java.io.File

class CachedFileSource(

    value: BufferedInput,

    cacheDirectory: File,

    override val metadata: BufferSource.Metadata,

) : BufferSource() {

    private var cachedValue: BufferedInput? = value

    private var cache: StoragePath? = null

    private var closed = false

    init {

        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }

    }

    override fun source(): BufferedInput = synchronized(this) {

        // After close, every call fails with IllegalStateException.
        check(!closed) { "closed" }

        cachedValue?.let { return it }

        SourceBuffer(

            FileStorage.DEFAULT.source(cache!!)

        ).also { cachedValue = it }

    }

    override fun close() = synchronized(this) {

        closed = true

        cachedValue?.let(Closeables::closeQuietly)

        cache?.let { FileStorage.DEFAULT.delete(it, false) }

        Unit

    }

}
