/*
 * Bridges a module callback to a coroutine: the FindMelrivelMoreItemsResponse resumes the
 * continuation as a success, and a module error resumes it as a failure.
 */
package o

import ch.melrivel.scheme.sdk.model.FindMelrivelMoreItemsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.Result
import kotlin.coroutines.Continuation
import o.MoreItemsCallback as MelrivelMoreItemsListener

class MelrivelMoreItemsCallback(private val continuation: Continuation<FindMelrivelMoreItemsResponse>) : MelrivelMoreItemsListener {
    override fun onError(exception: ModuleError) {
        AppLog.debug("business", "getMelrivelMoreItems onFailure: $exception")
        with(continuation) { resumeWith(Result.failure(exception as Throwable)) }
    }

    override fun onSuccess(result: FindMelrivelMoreItemsResponse) {
        // The whole response is written to the debug log through its toString.
        AppLog.debug("business", "getMelrivelMoreItems onSuccess", result.toString())
        with(continuation) { resumeWith(Result.success(result)) }
    }
}
