/*
 * Awaits this Deferred, giving up after timeoutMillis when it is non-null, and logs and reports
 * any null result to App Center Crashes.
 */
package o

import android.util.Log
import com.microsoft.appcenter.crashes.Crashes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <T> Deferred<T>.awaitWithTimeout(timeoutMillis: Long?): T? {
    val msg = { "Allowed wait time of $timeoutMillis milliseconds for a call was exceeded" }
    val result = if (timeoutMillis != null) {
        withTimeoutOrNull(timeoutMillis) {
            await()
        }
    } else {
        await()
    }

    return result.also {
        // This also fires when the awaited value is itself null, not only on timeout.
        if (it == null) {
            Log.d("business", msg())
            Crashes.trackError(Throwable(msg()))
        }
    }
}
