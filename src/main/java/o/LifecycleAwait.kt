/*
 * Suspends a coroutine until a lifecycle reaches STARTED, and returns at once if it is already
 * there.
 */
package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleAwait {
    /**
     * Suspends until the given lifecycle has reached at least the STARTED state.
     */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        } else {
            var observer: LifecycleObserver? = null
            try {
                // The observer's onStart resumes the waiting coroutine. Cancelling the coroutine
                // ends the suspension with an exception instead.
                suspendCancellableCoroutine<Unit> { continuation ->
                    observer = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            continuation.resume(Unit)
                        }
                    }
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                // This runs after a resume and after a cancellation alike, so the observer is
                // always removed. It is null only if the suspension block never ran.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
    }
}
