package o

import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns a completion listener into the result of a suspended coroutine that waits for a Boolean.
 */
class CancellableFeaturedItemCallback internal constructor(private val callback: CancellableContinuation<Boolean>) : CompletionListener {
    override fun onError(error: ModuleError?) {
        // a missing error is reported as a cancellation
        with(callback as Continuation<Boolean>) { resumeWith(Result.failure((error ?: MelrivelCancellationException()) as Throwable)) }
    }

    override fun onComplete() {
        // The success value is always true; a failed removal arrives only through onError as an
        // exception.
        with(callback as Continuation<Boolean>) { resumeWith(Result.success(true)) }
    }

}
