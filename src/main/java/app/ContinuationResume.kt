/*
 * Resumes coroutine continuations either through their dispatcher or inline on the current
 * thread's event loop. If the dispatcher asks to dispatch, resumeCancellable hands the
 * continuation to it. Otherwise it runs the continuation in place, unless an unconfined loop is
 * already active on the thread; then the task joins that loop's queue. tryYieldInEventLoop uses
 * the same queue and high-word use count. Both inline paths raise the count, drain the queue and
 * lower it again, so nested resumes on one thread are queued instead of recursing.
 */
@file:JvmName("ContinuationResume")

package app

import java.util.concurrent.CancellationException

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Named sentinel objects compared by identity; neither is read by the functions below.
 */
val UNDEFINED: MarkerSymbol = MarkerSymbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED: MarkerSymbol = MarkerSymbol("REUSABLE_CLAIMED")

fun resumeCancellable(continuation: Continuation<Any?>, result: Result<Any?>) {
    // The typed null selects the three-argument overload, so no cancellation handler is attached.
    resumeCancellable(continuation, result, null as ((Throwable) -> Unit)?)
}

fun <T> resumeCancellable(
    continuation: Continuation<T>,
    result: Result<T>,
    onCancellation: ((Throwable) -> Unit)?
) {
    if (continuation is DispatchingContinuation<T>) {
        val resolutions = continuation
        // The result and the optional handler are packed into one state; the handler is read back
        // from it below when the job turns out to be cancelled.
        val state = CompletionStates.toState(result, onCancellation)
        if (resolutions.dispatcher.isDispatchNeeded(resolutions.context)) {
            resolutions.state = state
            resolutions.resumeMode = 1
            resolutions.dispatcher.dispatch(resolutions.context, resolutions as Runnable)
            return
        }
        DebugChecks.assertionsEnabled()
        val holder = EventLoopHolder.INSTANCE
        val session = EventLoopHolder.currentEventLoop()
        val useCount = session.useCount
        var restored = 0
        // A set high word means an unconfined loop is already running on this thread, so the task is queued.
        if (useCount >= 4294967296L) {
            resolutions.state = state
            resolutions.resumeMode = 1
            val impl = resolutions as DispatchableTask<*>
            var queue = session.unconfinedQueue
            if (queue == null) {
                queue = TaskQueue()
                session.unconfinedQueue = queue
            }
            queue.addLast(impl)
            return
        }
        val impl = resolutions as DispatchableTask<*>
        // Adding 2^32 marks the loop busy: from 0 the count becomes 4294967296, which meets the
        // check above, so any resume reached during this run is queued instead of run recursively.
        session.useCount = session.useCount + 4294967296L
        try {
            val job = resolutions.context
                .get(JobHandle.KEY) as JobHandle?
            val cancelled: Int
            // A job that exists but is no longer active means cancellation: the cancel handler
            // gets the cause first, then the continuation resumes with the CancellationException
            // instead of the result.
            if (job != null && !job.isActive()) {
                val cancellation: CancellationException = job.getCancellationException()
                val cause: Throwable = cancellation
                if (state is CompletedWithCancelHandler) {
                    state.onCancellation.invoke(cause)
                }
                val target = resolutions as Continuation<Any?>
                val failure: Throwable = cancellation
                target.resumeWith(Result.failure(failure))
                cancelled = 1
            } else {
                cancelled = 0
            }
            if (cancelled == 0) {
                val inner = resolutions.continuation
                val contextState = resolutions.threadContextState
                val context = inner.context
                // The coroutine's thread context is installed for the call. When
                // undispatchedCompletion returns a completion, the context is restored only if
                // that completion still held saved state, which is then cleared. Otherwise it is
                // always restored.
                val threadState = ThreadContextUtil.updateThreadContext(context, contextState)
                val completion =
                    if (threadState !== ThreadContextUtil.NO_ELEMENTS) {
                        CoroutineContexts.undispatchedCompletion(inner, context, threadState)
                    } else {
                        null
                    }
                try {
                    resolutions.continuation.resumeWith(result)
                    val unit = Unit
                } finally {
                    if (completion != null) {
                        if (completion.savedState.get() != null) {
                            completion.savedState.set(null)
                            restored = 1
                        }
                        if (restored != 0) {
                            ThreadContextUtil.restoreThreadContext(context, threadState)
                        }
                    } else {
                        ThreadContextUtil.restoreThreadContext(context, threadState)
                    }
                }
            }
            var ranTask: Int
            // Drains the unconfined queue until removeFirstOrNull yields null, including tasks
            // queued by the ones it runs.
            do {
                val queue = session.unconfinedQueue
                val task = queue?.removeFirstOrNull() as DispatchableTask<*>?
                if (task != null) {
                    task.run()
                    ranTask = 1
                } else {
                    ranTask = 0
                }
            } while (ranTask != 0)
        } catch (e: Throwable) {
            // A failure goes to handleException. If that also throws, the count is lowered before
            // rethrowing, so the increment is still paired.
            try {
                impl.handleException(e, null)
            } catch (fatal: Throwable) {
                session.decrementUseCount(true)
                throw fatal
            }
        }
        session.decrementUseCount(true)
        return
    }
    // Continuations that are not DispatchingContinuation are resumed directly on the caller's
    // thread.
    continuation.resumeWith(result)
}

/**
 * Returns true only when the continuation was queued behind a running loop. With an empty queue
 * nothing happens; with no loop running, the continuation and the queue run here and false is
 * returned.
 */
fun tryYieldInEventLoop(resolutions: DispatchingContinuation<Unit>): Boolean {
    val unit = Unit
    DebugChecks.assertionsEnabled()
    val holder = EventLoopHolder.INSTANCE
    val session = EventLoopHolder.currentEventLoop()
    val queueEmpty = session.isUnconfinedQueueEmpty()
    var queued = false
    if (!queueEmpty) {
        if (session.useCount >= 4294967296L) {
            resolutions.state = unit
            resolutions.resumeMode = 1
            val impl = resolutions as DispatchableTask<*>
            var queue = session.unconfinedQueue
            if (queue == null) {
                queue = TaskQueue()
                session.unconfinedQueue = queue
            }
            queue.addLast(impl)
            queued = true
        } else {
            val impl = resolutions as DispatchableTask<*>
            session.useCount = session.useCount + 4294967296L
            try {
                resolutions.run()
                var ranTask: Int
                do {
                    val queue = session.unconfinedQueue
                    val task = queue?.removeFirstOrNull() as DispatchableTask<*>?
                    if (task != null) {
                        task.run()
                        ranTask = 1
                    } else {
                        ranTask = 0
                    }
                } while (ranTask != 0)
            } catch (e: Throwable) {
                try {
                    impl.handleException(e, null)
                } catch (fatal: Throwable) {
                    session.decrementUseCount(true)
                    throw fatal
                }
            }
            session.decrementUseCount(true)
        }
    }
    return queued
}
