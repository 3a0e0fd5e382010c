package o

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A [Timeout] that forwards every call to [delegate] (okio's forwarding timeout).
 */
class DelegatingTimeout(var delegate: Timeout) : Timeout() {
    /**
     * Each call goes straight to the current delegate and returns its result, so chained calls
     * continue on the delegate rather than on this wrapper.
     */
    override fun timeout(duration: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(duration, unit)
    }

    override fun timeoutNanos(): Long = delegate.timeoutNanos()
    override fun hasDeadline(): Boolean = delegate.hasDeadline()
    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun deadlineNanoTime(duration: Long): Timeout {
        return delegate.deadlineNanoTime(duration)
    }

    /**
     * Reassigning delegate changes what every later call reads, including the clearing calls.
     */
    override fun clearTimeout(): Timeout = delegate.clearTimeout()
    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }
}
