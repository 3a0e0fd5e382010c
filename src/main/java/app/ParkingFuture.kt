/*
 * Runs a coroutine whose result a blocked thread waits for by parking, optionally draining an
 * event loop while it waits. joinBlocking raises the loop's use count, processes events and parks
 * until completion. afterCompletion unparks the waiter when another thread finishes the work. The
 * final state is then unboxed, and a recorded error is rethrown.
 */
package app

import java.util.concurrent.locks.LockSupport

private class ParkingFuture<T>(
    parent: TaskContext,
    private val waiter: Thread,
    private val eventLoop: BlockingEventLoop?,
) : CoroutineBase<T>(parent, true, true) {
    override fun afterCompletion(state: Any?) {
        // wake up the blocked thread unless completion happens on it
        if (Thread.currentThread() != waiter) {
            if (TimeSourceHolder.timeSource == null) {
                LockSupport.unpark(waiter)
            }
        }
    }

    override fun isScopedCoroutine(): Boolean {
        return true
    }

    fun joinBlocking(): T {
        eventLoop?.let {
            BlockingEventLoop.incrementUseCount(it, null)
        }
        try {
            run parking@{
                while (!Thread.interrupted()) {
                    // Without an event loop the park has no time limit and ends only when the
                    // thread is unparked; otherwise the delay the loop returns bounds it.
                    val time = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) return@parking
                    if (TimeSourceHolder.timeSource == null) {
                        LockSupport.parkNanos(this, time)
                    }
                }
                // interrupted while parked
                val ex = InterruptedException()
                // Cancels the work before passing the interrupt on to the caller.
                cancelCoroutine(ex)
                throw ex
            }
        } finally {
            // Running this in finally keeps the use count balanced even when an interrupt is
            // thrown.
            eventLoop?.let {
                BlockingEventLoop.decrementUseCount(it, null)
            }
        }
        // read the final state, letting pending operations finish first
        while (true) {
            val state = _state
            when (state) {
                is StateOperation -> state.perform(this)
                else -> {
                    val result = JobStates.unboxState(state)
                    (result as? CompletedWithError)?.let { throw it.cause }
                    @Suppress("UNCHECKED_CAST")
                    return result as T
                }
            }
        }
    }
}
