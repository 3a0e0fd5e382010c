/*
 * Coroutine body that waits for the confirmation view model's timeoutMillis, then passes the
 * current state's flag to onTimerFinished.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimerCoroutine(private val viewModel: ConfirmationViewModel,
                     private val onTimerFinished: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(viewModel.timeoutMillis)
        onTimerFinished(viewModel.flag.value.flag)
    }
}
