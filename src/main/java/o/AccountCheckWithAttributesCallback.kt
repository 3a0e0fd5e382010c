/*
 * Bridges a callback-based account check response into a suspended coroutine by resuming or
 * cancelling the held continuation. A response that has no result cancels the continuation instead
 * of resuming it with null. The awaiting caller therefore gets either a non-null result, the
 * reported error, or a cancellation.
 */
package o

import app.ResponseCallback
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.model.AccountCheckWithAttributesResponse
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import kotlinx.coroutines.CancellableContinuation

class AccountCheckWithAttributesCallback internal constructor(
    private val continuation: CancellableContinuation<AccountCheckResult>
) : ResponseCallback<AccountCheckWithAttributesResponse> {

    override fun onSuccess(response: AccountCheckWithAttributesResponse?, meta: ResponseMetaDTO?) {
        val accountCheckResult = response?.accountCheckResult
        if (accountCheckResult != null) {
            continuation.resumeWith(Result.success(accountCheckResult))
            return
        }
        // A missing result is treated as a cancellation
        continuation.cancel(MelrivelCancellationException())
    }

    /**
     * Errors pass through unchanged as a failed result, so the suspended caller rethrows this same
     * throwable.
     */
    override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
        continuation.resumeWith(Result.failure(error))
    }

    override fun onCancelled(meta: ResponseMetaDTO?) {
        continuation.cancel(MelrivelCancellationException())
    }
}
