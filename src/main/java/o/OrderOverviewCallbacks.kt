/*
 * Turns OrderOverviewCallback results into the result of a suspended coroutine. Success resumes
 * the continuation with the response, and an error resumes it by throwing the ModuleError where
 * the coroutine is suspended. Both nested classes behave the same way.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderOverviewResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OrderOverviewCallbacks {
    class ResumeCallback(private val continuation: Continuation<OrderOverviewResponse>) :
        OrderOverviewCallback {
        /**
         * A continuation may be resumed only once, so each callback instance must get exactly one
         * onSuccess or onError call.
         */
        override fun onSuccess(orderOverviewResponse: OrderOverviewResponse) {
            continuation.resume(orderOverviewResponse)
        }

        override fun onError(moduleError: ModuleError) {
            continuation.resumeWithException(moduleError as Throwable)
        }
    }

    class ResumeErrorCallback(private val continuation: Continuation<OrderOverviewResponse>) :
        OrderOverviewCallback {
        override fun onSuccess(orderOverviewResponse: OrderOverviewResponse) {
            continuation.resume(orderOverviewResponse)
        }

        override fun onError(moduleError: ModuleError) {
            continuation.resumeWithException(moduleError as Throwable)
        }
    }
}
