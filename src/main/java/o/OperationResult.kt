package o

import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError

/** The outcome of an operation as LiveDataObserver reads it: a failure carries its error. */
sealed class OperationResult<out T> {
    class Failure<out T>(val error: Any?) : OperationResult<T>()
}

/** A payment page's presenter (LiveDataObserver's): it is told of an operation's controller error. */
interface BasePagePresenter<V> {
    fun onOperationError(error: OperationControllerError)
}
