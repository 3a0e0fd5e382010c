/*
 * Adapts a RandomAccessFile to ReadableFile for positioned reads. Every operation locks on this
 * instance, so one thread's seek and reads can't interleave with another's.
 */
package shared

import java.io.IOException
import java.io.RandomAccessFile

internal class RandomAccessReadableFile(private val file: RandomAccessFile) : ReadableFile() {
    @Throws(IOException::class)
    override fun length(): Long {
        synchronized(this) {
            return this.file.length()
        }
    }

    // Keeps reading until the requested length is filled or the end of the file is reached.
    @Throws(IOException::class)
    override fun read(number: Long, byteArray: ByteArray, index: Int, length: Int): Int {
        synchronized(this) {
            // Seeking first makes each call independent of where an earlier call left the file
            // pointer.
            file.seek(number)
            var bytesReadTotal = 0
            // With length 0 the loop never runs and 0 is returned.
            while (bytesReadTotal < length) {
                when (val originalChunkReadSize = file.read(byteArray, index + bytesReadTotal, length - bytesReadTotal)) {
                    -1 -> {
                        // Only an immediate end of file gives -1; with 3 bytes left and length 10,
                        // the result is 3.
                        if (bytesReadTotal == 0) {
                            return -1
                        }
                        return bytesReadTotal
                    }
                    else -> {
                        bytesReadTotal += originalChunkReadSize
                    }
                }
            }
            return bytesReadTotal
        }
    }

    @Throws(IOException::class)
    override fun close() {
        synchronized(this) { file.close() }
    }
}
