/*
 * Turns the callbacks of a phone number verification into continuation results. A missing response
 * or result is passed on as null instead of cancelling, so the awaiting caller must handle null.
 * Errors are resumed as failures unchanged. Cancellation cancels the continuation with an
 * exception that carries a message.
 */
package o

import app.ResponseCallback
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.model.VerifyPhoneNumberResponse
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the account check result of a phone number verification.
 */
class VerifyPhoneNumberCallback internal constructor(
    private val continuation: CancellableContinuation<AccountCheckResult?>
) : ResponseCallback<VerifyPhoneNumberResponse> {

    override fun onSuccess(response: VerifyPhoneNumberResponse?, meta: ResponseMetaDTO?) {
        continuation.resumeWith(Result.success(response?.accountCheckResult))
    }

    override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
        continuation.resumeWith(Result.failure(error))
    }

    override fun onCancelled(meta: ResponseMetaDTO?) {
        continuation.cancel(MelrivelCancellationException("Canceled"))
    }
}
