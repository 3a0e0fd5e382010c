/*
 * Converts a Result into a stored state and rebuilds a Result from one: success yields the value,
 * wrapped with the handler when one is given, and failure yields an ExceptionalCompletion whose
 * cause becomes the failure.
 */
@file:JvmName("ResultUtils")

package o

fun <T> Result<T>.toState(onCancellation: ((Throwable) -> Unit)?): Any? = this.fold(
    onSuccess = { value -> if (onCancellation != null) CancellableResult(value, onCancellation) else value },
    onFailure = { exception -> ExceptionalCompletion(exception) }
)

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, continuation: ContinuationRef<in T>): Result<T> {
    return if (state is ExceptionalCompletion) {
        var cause = state.cause
        if (DebugSettings.recoverStackTraces() && continuation is StackFrame) {
            cause = StackTraceRecovery.recover(cause, continuation)
        }
        Result.failure(cause)
    } else {
        Result.success(state as T)
    }
}
