/*
 * Runs a suspending block under a time limit. runWithTimeout throws on expiry, while
 * runWithTimeoutOrNull returns null for its own expiry. Both arm the timer through setupTimeout
 * before starting the block.
 */
package o

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.TimeoutCancellationException

suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend BlockScope.() -> T): T {
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        setupTimeout(TimeoutCoroutine(timeMillis, uCont), block)
    }
}

suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend BlockScope.() -> T): T? {
    // A non-positive limit returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout raised by a different coroutine, such as an outer limit, is rethrown.
        if (e.coroutine === coroutine) return null
        throw e
    }
}

private fun <U, T : U> setupTimeout(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend BlockScope.() -> T
): Any? {
    // Schedule the timeout on the context's dispatcher and release the handle when the coroutine completes.
    val context = coroutine.continuation.context
    val handle = context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.invokeOnCompletion(HandleDisposer(handle))
    // Runs the block undispatched on this thread, returning its result or the suspension marker.
    return coroutine.startUndispatchedOrReturn(coroutine, block)
}
