package o

import androidx.lifecycle.ViewModel
import app.VerificationRepository
import common.PinEntryContract
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * The PIN step of a re-boarding: a known customer's number was verified by SMS; the PIN re-boards
 * this device on the issuer backend, and a forgotten PIN is reset for the number.
 */
class ReboardingEnterPinViewModel @Inject constructor(
    private val repository: VerificationRepository,
    val pinValidator: PinValidator,
    private val pinManager: PinEntryContract.PinManager,
) : ViewModel() {
    val mutableUiState = MutableStateFlow(ReboardingEnterPinUiState(phoneNumber = repository.initialInput()))
    val uiState: StateFlow<ReboardingEnterPinUiState> = mutableUiState

    /** The forgotten-PIN dialog's button: the dialog closes and the PIN is typed again. */
    fun onEnterSecurityPinClicked() {
        mutableUiState.update { it.copy(dialogType = null, pin = "", isPinValid = false) }
    }

    fun onDismiss() {
        mutableUiState.update { it.copy(dialogType = null) }
    }

    /** Asks the backend to reset the number's PIN, then tells the user how it goes on. */
    suspend fun handleForgottenPin() {
        val error = runCatching { repository.resetPin() }.exceptionOrNull()
        if (error is CancellationException) throw error
        mutableUiState.update {
            it.copy(isLoading = false, dialogType = if (error == null) DialogType.ForgottenPin else dialogFor(error))
        }
    }

    /** Re-boards this device with the typed PIN, which becomes the app's PIN; [onResult] gets the backend's answer. */
    suspend fun onPinStateChanged(onResult: (Any?) -> Unit) {
        runCatching { repository.reboard(mutableUiState.value.pin) }
            .onSuccess { answer ->
                pinManager.extraCallbackWithResult(mutableUiState.value.pin)
                mutableUiState.update { it.copy(isLoading = false, reboarded = true) }
                onResult(answer)
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                mutableUiState.update { it.copy(isLoading = false, pin = "", isPinValid = false, dialogType = dialogFor(error)) }
            }
    }

    private fun dialogFor(error: Throwable): DialogType {
        val moduleError = (error as? BackendModuleBusinessError) ?: (error.cause as? BackendModuleBusinessError)
        return when (moduleError?.key) {
            "common.pin_invalid_attemps_remain_2" -> DialogType.WrongPin(2)
            "common.pin_invalid_attemps_remain_1" -> DialogType.WrongPin(1)
            "common.pin_invalid" -> DialogType.WrongPin(0)
            "common.pin_locked", "authservice_account_locked" -> DialogType.CallSupport
            "customerservice.securityContactIncorrect" -> DialogType.SecurityEmailMissing
            else -> DialogType.ServerError(JSONObject().put("messageKey", moduleError?.key).put("message", moduleError?.message ?: error.message))
        }
    }
}
