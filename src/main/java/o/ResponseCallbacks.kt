/*
 * Declares a continuation with extra operations for trying, completing and aborting delivery of a
 * value or an error. It also offers checks for readiness, completion and stopping, and for
 * dispatching on a given dispatcher.
 */
package o

import kotlin.coroutines.Continuation

public interface ResponseCallbacks<T> : Continuation<T> {

    public fun tryDispatch(value: T, token: Any?): Any?

    public fun dispatch(
        t: T, onError: (Throwable) -> Unit
    )

    public fun tryDispatch(value: T, token: Any?, onError: (Throwable) -> Unit): Any?

    public fun tryDispatchError(exception: Throwable): Any?

    public fun addErrorHandler(handler: (Throwable) -> Unit)

    public fun completeDispatch(token: Any)

    public fun isReady(): Boolean

    public fun isDone(): Boolean

    public fun dispatchOn(dispatcher: Dispatcher, value: T)

    public fun isStopped(): Boolean

    public fun abort(cause: Throwable): Boolean
}
