/*
 * Passes failures to the presenter: onOperationError is called only for a Failure whose error is
 * an OperationControllerError, and successes, null and other failures are ignored.
 */
package o

import androidx.lifecycle.Observer

import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError

class LiveDataObserver(private val presenter: BasePagePresenter<*>) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val event = o as OperationResult<*>?
        val signature = (event as? OperationResult.Failure<*>)?.error as? OperationControllerError
        if (signature != null) {
            presenter.onOperationError(signature)
        }
    }
}
