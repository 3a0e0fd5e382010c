package o

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A [Timeout] that forwards every call to [delegate].
 */
class DelegatingTimeout(var delegate: Timeout) : Timeout() {
    /**
     * Each call goes straight to the current delegate and returns its result, so chained calls
     * continue on the delegate rather than on this wrapper.
     */
    override fun timeout(duration: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(duration, unit)
    }

    override val delayMillis: Long
        get() = delegate.delayMillis
    override val isReady: Boolean
        get() = delegate.isReady
    override val timestamp: Long
        get() = delegate.timestamp

    override fun deadline(duration: Long): Timeout {
        return delegate.deadline(duration)
    }

    /**
     * Reassigning delegate changes what every later call reads, including next and previous.
     */
    override val next: Timeout
        get() = delegate.next
    override val previous: Timeout
        get() = delegate.previous

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }
}
