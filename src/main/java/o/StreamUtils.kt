package o

import java.io.InputStream

/** Stream helpers of the image actions. */
object StreamUtils {
    /** Reads the stream to its end and returns all its bytes. */
    fun readAll(stream: InputStream): ByteArray = stream.readBytes()
}
