package shared

import java.io.Closeable
import java.io.IOException

/**
 * A file read at given positions.
 */
internal abstract class ReadableFile : Closeable {
    @Throws(IOException::class)
    abstract fun length(): Long

    /** Reads up to [length] bytes at [number] into [byteArray] from [index]; -1 at the end. */
    @Throws(IOException::class)
    abstract fun read(number: Long, byteArray: ByteArray, index: Int, length: Int): Int
}
