/*
 * When run as a Runnable, cancels the coroutine with a TimeoutCancellationException that names the
 * limit. timeMillis also appears in the coroutine's debug name.
 */
package o

import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException

private class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>
) : ScopedCoroutine<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(TimeoutCancellationException("Timed out waiting for $timeMillis ms", this))
    }

    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"
}
