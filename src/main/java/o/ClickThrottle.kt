package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps a click action so that it runs at most once per interval: the first call runs it, calls
 * that follow within intervalMillis are dropped. The wait ends with the scope.
 */
fun throttle(scope: CoroutineScope, action: () -> Unit, intervalMillis: Long): () -> Unit {
    var pending: Job? = null
    return {
        if (pending?.isActive != true) {
            action()
            pending = scope.launch { delay(intervalMillis) }
        }
    }
}

/** The registration screens' name for [throttle]: repeated taps within the interval collapse into one. */
fun debounce(scope: CoroutineScope, action: () -> Unit, intervalMillis: Long): () -> Unit =
    throttle(scope, action, intervalMillis)
