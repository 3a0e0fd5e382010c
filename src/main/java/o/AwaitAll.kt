/*
 * Suspends until every given Deferred succeeds and returns their results in array order, or fails
 * as soon as one fails. Each Deferred gets a ChildHandle; successes count down a shared atomic
 * counter, and the one reaching zero resumes the caller. A single DisposeHandlersOnCancel removes
 * all handlers after the first failure or on cancellation.
 */
@file:OptIn(InternalCoroutinesApi::class)

package o

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAll<T>(private val deferreds: Array<out Deferred<T>>) {
    @Volatile
    private var notCompletedCount = deferreds.size

    suspend fun awaitAll(): List<T> = suspendCancellableCoroutine { cont ->
        val childHandles = Array(deferreds.size) { i ->
            val deferred = deferreds[i]
            // A lazily started Deferred would otherwise never complete, and the wait would hang.
            deferred.start()
            val handle = ChildHandle(cont)
            // The disposer is still null while handlers are registered, so a handler that runs at
            // once for an already failed Deferred cannot dispose handles not yet assigned.
            handle.handle = deferred.invokeOnCompletion(handler = handle)
            handle
        }
        val disposer = DisposeHandlersOnCancel(childHandles)
        childHandles.forEach { it.disposer = disposer }

        if (cont.isCancelled) disposer.dispose() else cont.invokeOnCancellation(disposer)
    }

    /**
     * Completion handler of one [Deferred]: resumes the given [continuation] with the failure of any job,
     * or with all results once every job has completed.
     */
    private inner class ChildHandle(private val continuation: CancellableContinuation<List<T>>) : (Throwable?) -> Unit {
        lateinit var handle: DisposableHandle

        @Volatile
        var disposer: DisposeHandlersOnCancel? = null

        override fun invoke(cause: Throwable?) {
            onCompleted(cause)
        }

        private fun onCompleted(e: Throwable?) {
            if (e != null) {
                // Only the first failure gets a token, so later failures neither resume twice nor
                // repeat the disposal.
                continuation.tryResumeWithException(e)?.let { token ->
                    continuation.completeResume(token)
                    disposer?.dispose()
                }
            } else {
                // With three Deferreds the count goes 3, 2, 1, 0; the success reaching 0 resumes
                // with all results, whatever order they finished in.
                if (notCompletedCountUpdater.decrementAndGet(this@AwaitAll) == 0) {
                    continuation.resume(
                        deferreds.map { it.getCompleted() }
                    )
                }
            }
        }
    }

    /**
     * A helper class to dispose all the child handles inside the [childHandles] array.
     */
    private inner class DisposeHandlersOnCancel(private val childHandles: Array<ChildHandle>) : (Throwable?) -> Unit {
        @Suppress("UNUSED_PARAMETER")
        override fun invoke(cause: Throwable?) = dispose()

        fun dispose() {
            childHandles.forEach { it.handle.dispose() }
        }

        override fun toString(): String = "DisposeHandlersOnCancel[$childHandles]"
    }

    companion object {
        /**
         * The updater finds the field by name at runtime, so renaming notCompletedCount breaks it;
         * the field must stay a volatile Int.
         */
        private val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAll<*>> = AtomicIntegerFieldUpdater
            .newUpdater(AwaitAll::class.java, "notCompletedCount")
    }
}
