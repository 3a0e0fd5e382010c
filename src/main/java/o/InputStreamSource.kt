package o

import java.io.IOException
import java.io.InputStream

/**
 * A source that reads from an [InputStream] into the segments of the sink buffer.
 */
internal class InputStreamSource(private val input: InputStream, private val timeout: isRotationNeeded) :
    getUseCasesPriorityOrder {
    /**
     * Fills at most the free room of one tail segment per call, so a read may return fewer bytes
     * than byteCount.
     */
    @Throws(IOException::class)
    override fun read(sink: `ProcessingCaptureSession$$ExternalSyntheticLambda2`, byteCount: Long): Long {

            // A zero-byte request returns 0 before the argument check and without touching the
            // stream.
            if (byteCount == 0L) return 0
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            try {
                timeout.aA_()
                val tail = sink.onMessageChannelReady(1)
                // A segment holds at most 8192 bytes.
                val maxToCopy =
                    minOf(byteCount, 8192 - tail.extraCallbackWithResult.toLong())
                        .toInt()
                val bytesRead = input.read(tail.extraCallback, tail.extraCallbackWithResult, maxToCopy)
                if (bytesRead == -1) {
                    // When the tail segment is still empty it is unlinked from the sink and handed
                    // back, so end of stream leaves no empty segment behind.
                    if (tail.onNavigationEvent == tail.extraCallbackWithResult) {
                        // We allocated a tail segment, but didn't end up needing it. Recycle!
                        sink.ICustomTabsCallback = tail.onNavigationEvent()
                        getCustomizedSupportSizesFromConfig.onMessageChannelReady(tail)
                    }
                    return -1
                }
                // Both the segment limit and the buffer size advance by the bytes read, keeping
                // the two in step.
                tail.extraCallbackWithResult += bytesRead
                sink.extraCallback += bytesRead.toLong()
                return bytesRead.toLong()
            } catch (e: AssertionError) {
                // Only AssertionErrors matching this check are rethrown as IOException; any other
                // is passed on unchanged.
                if (fetchMaxSize.ICustomTabsCallback(e)) throw IOException(e)
                throw e
            }


    }

    @Throws(IOException::class)
    override fun close() {
        input.close()
    }

    override fun timeout(): isRotationNeeded {
        return timeout
    }

    override fun toString(): String {
        return "source($input)"
    }
}
