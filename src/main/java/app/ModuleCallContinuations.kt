/*
 * Bridges ModuleCall callbacks to a suspended coroutine. On success the result resumes the
 * continuation; on failure the ModuleError is thrown at the suspension point.
 */
package app

import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ModuleCallContinuations {

    class ContinuationCallback(
            private val continuation: Continuation<ModuleCallResult>
    ) : ModuleCall.Callback {
        override fun onError(error: ModuleError) {
            // A continuation can be resumed only once, so each instance must get exactly one
            // onError or onSuccess call.
            continuation.resumeWithException(error)
        }

        override fun onSuccess(data: ModuleCallResult) {
            continuation.resume(data)
        }
    }

    /**
     * Same behaviour as ContinuationCallback, under a second name.
     */
    class ContinuationAdapter(
            private val continuation: Continuation<ModuleCallResult>
    ) : ModuleCall.Callback {
        override fun onError(error: ModuleError) {
            continuation.resumeWithException(error)
        }

        override fun onSuccess(data: ModuleCallResult) {
            continuation.resume(data)
        }
    }
}
