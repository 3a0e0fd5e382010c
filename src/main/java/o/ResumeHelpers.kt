/*
 * Resumes a dispatched task's continuation with the outcome stored in the task, either directly or
 * through the current thread's event loop. resumeInEventLoop queues the task if a loop is already
 * active on this thread. Otherwise it marks the loop as in use, resumes the task undispatched, and
 * then drains any tasks queued during that resume. On the undispatched path, resume installs the
 * continuation's thread context elements around resumeWith and restores them afterwards.
 */
package o

import kotlin.coroutines.Continuation

internal fun <T> resume(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    // An exceptional state takes precedence; only otherwise is the state unwrapped as a success
    // value.
    val result: Result<T> =
        if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult<T>(state))
        }
    if (undispatched) {
        // The undispatched path requires delegate to be a DispatchedContinuation; any other type
        // fails this cast.
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContextState(context, countOrElement)
        // Consulted only when thread context elements were really updated; NO_THREAD_ELEMENTS
        // means there is nothing to hand over or restore.
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // Restore only when no undispatched completion took over the saved state
            var cleared = false
            if (undispatchedCompletion != null) {
                if (undispatchedCompletion.threadStateToRecover.get() != null) {
                    undispatchedCompletion.threadStateToRecover.set(null)
                    cleared = true
                }
            }
            if (undispatchedCompletion == null || cleared) {
                restoreThreadContextState(context, oldValue)
            }
        }
        return
    }
    delegate.resumeWith(result)
}

internal fun resumeInEventLoop(task: DispatchedTask<*>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // A loop is already running on this thread: queue the task there
    if (eventLoop.useCount >= EventLoop.delta(true)) {
        var queue = eventLoop.unconfinedQueue
        if (queue == null) {
            queue = ArrayQueue()
            eventLoop.unconfinedQueue = queue
        }
        queue.addLast(task)
        return
    }
    // Marks the loop as in use, so resumes nested inside this one are queued above instead of
    // recursing; the finally block undoes this.
    eventLoop.useCount += EventLoop.delta(true)
    try {
        resume(task, task.delegate, true)
        // Run the tasks queued while resuming
        while (true) {
            val next = eventLoop.unconfinedQueue?.removeFirstOrNull() ?: break
            next.run()
        }
    } catch (e: Throwable) {
        // A throwable from the first resume or from any drained task is routed to this task's
        // fatal handler.
        task.handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(true)
    }
}
