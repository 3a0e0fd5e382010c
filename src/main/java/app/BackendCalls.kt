/*
 * Wraps a callback-style backend call in a suspend function, and cancels the returned call if the
 * waiting coroutine is cancelled.
 */
package app

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

class BackendCalls {

    class Instance @Inject constructor()

    companion object {

        suspend fun <T> suspendBackendCall(block: (CancellableContinuation<T>) -> BackendCall?): T {
            return suspendCancellableCoroutine { continuation ->
                val backendCall = block(continuation)
                // The block must resume the continuation itself; a null call means cancellation
                // only logs.
                continuation.invokeOnCancellation {
                    Logger.log("business", "Continuation is cancelled, cancelling backend call.")
                    backendCall?.cancel()
                }
            }
        }
    }
}
