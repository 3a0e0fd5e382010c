/*
 * Adapts an empty-body response callback to a suspending caller. Success resumes the continuation
 * with the response, which may be null. An error resumes it as a failure, and cancellation cancels
 * it with a library cancellation exception.
 */
package o

import app.ResponseCallback
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import kotlinx.coroutines.CancellableContinuation

class EmptyResponseCallback internal constructor(
    private val continuation: CancellableContinuation<EmptyResponse?>
) : ResponseCallback<EmptyResponse> {

    override fun onSuccess(response: EmptyResponse?, meta: ResponseMetaDTO?) {
        continuation.resumeWith(Result.success(response))
    }

    override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
        continuation.resumeWith(Result.failure(error))
    }

    override fun onCancelled(meta: ResponseMetaDTO?) {
        continuation.cancel(MelrivelCancellationException())
    }
}
