/*
 * Drives a verification screen by requesting a verification on creation and on retry, and by
 * checking an entered code through the repository. Every failure becomes a VerificationError in
 * one StateFlow that the UI observes. Each request runs in viewModelScope and writes only through
 * _state.update, so each change applies to the current state. handleError and showBusinessError
 * classify errors by type and backend key, and fall back to a general error.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelBusinessException
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ErrorViewModel @Inject constructor(
  private val activity: VerificationRepository,
) : ViewModel() {
  @JvmField
  var counter: Int = 0
  /**
   * The initial state is seeded from the repository's initialInput before the first request runs.
   */
  private val _state: MutableStateFlow<VerificationState> = MutableStateFlow(VerificationState(activity.initialInput()))
  val state: StateFlow<VerificationState> = _state

  init {
    confirmEmpty()
  }

  private fun showGeneralError(throwable: Throwable) {
    _state.update {
      // Unwraps one level, so a wrapper with a cause shows that cause, and a throwable without a
      // cause is shown itself.
      it.copy(error = VerificationError.GeneralError(throwable.cause ?: throwable))
    }
  }

  // Maps an error to the matching error state
  private fun handleError(error: Throwable?) {
    error?.message
    when {
      error is MelrivelBusinessException -> {
        _state.update {
          it.copy(
            error = VerificationError.BusinessError(error.message),
          )
        }
      }
      error is BackendModuleUnexpectedResponseError && error.body != null -> {
        error.body?.let { responseBody ->
          when {
            // Only these three markers in the raw body produce an empty BusinessError, and any
            // other body leaves the state unchanged.
            responseBody.contains("SMS_INPUT_ERROR_TOKEN") || responseBody.contains("SMS_MAX_RETRY_ERROR") || responseBody.contains("INPUT_ERROR_DEVICEID") -> {
              // OTP verification failed
              _state.update {
                it.copy(error = VerificationError.BusinessError())
              }
            }
            else -> Unit
          }
        }
      }
      error is BackendModuleBusinessError -> showBusinessError(error)
      else -> {
        // A business error wrapped once inside another throwable is still shown as a business
        // error. A null error becomes a general error around a new MelrivelCancellationException.
        if (error?.cause is BackendModuleBusinessError) {
          showBusinessError(error.cause!! as BackendModuleBusinessError)
        } else {
          showGeneralError(error ?: MelrivelCancellationException())
        }
      }
    }
  }

  private fun showBusinessError(error: BackendModuleBusinessError) {
    var e: ModuleError = error
    // An unauthorized error carries the actual backend error as its cause
    if (error.key == "pkapp_twintlibrary_network_error_unauthorized" && error.cause != null) {
      e = error.cause!! as BackendModuleError
    }
    // Known keys map to specific errors, for example common.pin_locked gives PinLocked. The
    // message case uses the original error's message even when e is its cause.
    val errorDescription = when (e.key) {
      "common.pin_locked" -> VerificationError.PinLocked
      "common.pin_user_reset" -> VerificationError.PinReset
      "pkapp_routingMtanVerification_error_invalidMtanLimitExceeded" -> VerificationError.MtanLimitExceeded
      "customerservice.userIsBanned" -> VerificationError.UserBanned
      "customerservice.mobileNrSmsVerificationFailed", "pkapp_issuerbe_smartphoneservice_error_tanVerificationFailed" -> VerificationError.BusinessError(error.message)
      else -> {
        // Unknown keys are shown as a general error built from the original error, not the
        // unwrapped one, and the method returns before the update below.
        showGeneralError(error)
        return
      }
    }
    _state.update {
      it.copy(error = errorDescription)
    }
  }

  fun clearError() {
    _state.update {
      it.copy(error = null)
    }
  }

  fun retry() {
    confirmEmpty()
  }

  fun verifyAccount(
    onVerifyComplete: (AccountCheckResult) -> Unit,
    formattedVerifyCode: String,
  ) {
    viewModelScope.launch {
      val result = runCatching { activity.checkAccount(formattedVerifyCode) }
      if (result.isSuccess) {
        // A successful call that yields null is shown as a general error.
        result.getOrNull()?.let { onVerifyComplete(it) } ?: showGeneralError(MelrivelCancellationException())
      } else {
        handleError(result.exceptionOrNull())
      }
      // Runs after both success and failure, so typing is cleared once the check finishes.
      _state.update { it.copy(typing = false) }
    }
  }

  private fun confirmEmpty() {
    viewModelScope.launch {
      val result = runCatching { activity.requestVerification() }
      // Success leaves the state untouched, while a failure is stored as a RequestError that holds
      // the exception's cause when there is one.
      if (!result.isSuccess) {
        val error = result.exceptionOrNull() ?: MelrivelCancellationException()
        _state.update {
          val cause = error.cause ?: error
          it.copy(error = VerificationError.RequestError(cause))
        }
      }
    }
  }
}
