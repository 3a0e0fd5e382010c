/*
 * Holds the PIN screen's state in one MutableStateFlow, seeded from the repository's saved PIN or
 * its default, and exposes it read-only through stateSource. The coroutine extensions and
 * handleError change it with compareAndSet retry loops, so concurrent updates to other fields are
 * not lost. An event stays set until clearEvent runs or another event replaces it.
 */
package o

import androidx.lifecycle.ViewModel
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class PinViewModel @Inject constructor(
    internal val repository: PinRepository
) : ViewModel() {

    /**
     * Internal so the coroutine extension functions can update it; the same instance backs
     * stateSource.
     */
    internal val state: MutableStateFlow<PinState>
    val stateSource: StateFlow<PinState>

    init {
        val savedPin = repository.savedPin()
        // Falls back to defaultPin only when savedPin returns null.
        val initialPin = if (savedPin != null) savedPin else repository.defaultPin()
        val s = MutableStateFlow(PinState(pin = initialPin))
        state = s
        stateSource = s
    }

    /**
     * Retries compareAndSet until the copy is applied to the value it was built from, replacing
     * any pending event.
     */
    private fun emitFailure(error: Throwable) {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(event = PinEvent.Failure(error)))) return
        }
    }

    /**
     * Sets event to null and leaves pin, errorKey and isDone unchanged.
     */
    fun clearEvent() {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(event = null))) return
        }
    }

    // Takes the business error from the throwable or its cause and maps its key to a state event.
    internal fun handleError(error: Throwable?) {
        val moduleError: ModuleError = when {
            // The cause is checked first, so a wrapped business error wins over its wrapper.
            error?.cause is BackendModuleBusinessError -> error.cause as BackendModuleBusinessError
            error is BackendModuleBusinessError -> error
            // Other errors become a Failure event and skip key mapping; a null error changes
            // nothing.
            error != null -> { emitFailure(error); return }
            else -> return
        }
        when (moduleError.key) {
            "common.pin_locked", "authservice_account_locked" -> {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(event = PinEvent.Locked))) break
                }
            }
            "customerservice.securityContactIncorrect" -> {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(event = PinEvent.SecurityContactIncorrect))) break
                }
            }
            "common.pin_user_reset" -> {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(errorKey = "", event = PinEvent.UserReset))) break
                }
            }
            "common.pin_invalid_attemps_remain_1",
            "common.pin_invalid_attemps_remain_2",
            "common.pin_invalid" -> {
                // For example, the _remain_2 key gives RemainingAttempts(2), while plain
                // common.pin_invalid gives RemainingAttempts(null).
                val remaining = when (moduleError.key) {
                    "common.pin_invalid_attemps_remain_1" -> 1
                    "common.pin_invalid_attemps_remain_2" -> 2
                    else -> null
                }
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(event = PinEvent.RemainingAttempts(remaining)))) break
                }
            }
            else -> emitFailure(moduleError)
        }
    }
}
