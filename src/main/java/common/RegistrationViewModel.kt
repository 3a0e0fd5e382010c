/*
 * Keeps the attribute check's UI state in a state flow: each detail update stores the details and
 * enables Continue by their validity, confirmPersonalDetail sends the stored details to the
 * repository in the view model scope and calls back by the answer, and onDismissError clears an
 * error the check left.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.PersonalDetail
import app.VerificationRepository
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.OnboardingAttributeCheckUiState

/**
 * The attribute check step of registration: with the verified number and the personal details the
 * user gives, the backend tells whether the account already exists (re-boarding) or not (a new
 * user goes on to onboarding).
 */
class RegistrationViewModel @Inject constructor(
    private val repository: VerificationRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(OnboardingAttributeCheckUiState())
    val state: StateFlow<OnboardingAttributeCheckUiState> = mutableState

    fun onPersonalDetailUpdated(personalDetail: PersonalDetail) {
        mutableState.update { it.copy(personalDetail = personalDetail, continueEnabled = personalDetail.valid) }
    }

    fun confirmPersonalDetail(onKnown: () -> Unit, onUnknown: () -> Unit) {
        // With no details stored the call does nothing: loading is not turned on and neither
        // callback runs.
        val personalDetail = mutableState.value.personalDetail ?: return
        mutableState.update { it.copy(loading = true) }
        viewModelScope.launch {
            runCatching { repository.checkAccount(personalDetail) }
                .onSuccess { result ->
                    when (result) {
                        // Only KNOWN and UNKNOWN lead on; any other result runs neither callback
                        // and sets no error.
                        AccountCheckResult.KNOWN -> onKnown()
                        AccountCheckResult.UNKNOWN -> onUnknown()
                        else -> Unit
                    }
                }
                .onFailure { error -> mutableState.update { it.copy(error = error) } }
            // Loading is turned off after success and failure alike, once the callback or the
            // error update has run.
            mutableState.update { it.copy(loading = false) }
        }
    }

    fun onDismissError() {
        mutableState.update { it.copy(error = null) }
    }
}
