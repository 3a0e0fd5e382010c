package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.scheme.sdk.retrofit.model.BnplPreferencesInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateBnplPreferencesRequestInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.ApiResult
import o.BnplEligibilityService
import o.BnplPreferencesApi
import o.BnplSettingsUiState
import javax.inject.Inject

/**
 * The view model of the buy-now-pay-later settings (BnplSettingsActivity) and the home screen's BNPL entry:
 * the user's eligibility and pay-later preference from the backend, loaded at once and on refresh; a
 * changed preference is sent to the backend.
 */
class BnplSettingsViewModel @Inject constructor(
    private val preferences: BnplPreferencesApi,
    private val eligibility: BnplEligibilityService,
) : ViewModel() {

    private val mutableState = MutableStateFlow(BnplSettingsUiState())
    val state: StateFlow<BnplSettingsUiState> = mutableState.asStateFlow()

    init {
        refresh()
    }

    /**
     * Loads the eligibility and the preferences again. Anything but an eligible answer leaves the
     * switch disabled; a failed preferences load shows its error.
     */
    fun refresh() {
        viewModelScope.launch {
            val answer = eligibility.fetch()
            val eligible = answer is ApiResult.Success && answer.value?.eligible == true
            when (val result = preferences.getBnplPreferences()) {
                is ApiResult.Success -> result.value?.let { response ->
                    mutableState.update {
                        it.copy(
                            theme = null,
                            isSwitchEnabled = eligible,
                            isSwitchChecked = response.bnplPreferences.enabled,
                            portalStartUrl = response.bnplPortalLink,
                            portalAutomatedUrl = response.activateUofLink,
                        )
                    }
                }
                is ApiResult.ErrorResponse -> mutableState.update { it.copy(theme = result.error ?: httpError(result.code)) }
                is ApiResult.Failure -> mutableState.update { it.copy(theme = failure(result.error)) }
            }
        }
    }

    /**
     * Shows the switch in its new position and sends it; once stored the settings are loaded again
     * (the portal links follow the preference), on an error the switch goes back and the error shows.
     */
    fun updatePreferences(enabled: Boolean) {
        mutableState.update { it.copy(isSwitchChecked = enabled) }
        viewModelScope.launch {
            val error = when (val result = preferences.updateBnplPreferences(UpdateBnplPreferencesRequestInfo(BnplPreferencesInfo(enabled)))) {
                is ApiResult.Success -> null
                is ApiResult.ErrorResponse -> result.error ?: httpError(result.code)
                is ApiResult.Failure -> failure(result.error)
            }
            if (error == null) {
                refresh()
            } else {
                mutableState.update { it.copy(theme = error, isSwitchChecked = !enabled) }
            }
        }
    }

    private fun httpError(code: Int) = ErrorResponseInfo(messageKey = code.toString())

    /** A call that got no answer: its error key, with no message of the backend's (the retry text shows). */
    private fun failure(error: BackendModuleError) = ErrorResponseInfo(messageKey = error.key.orEmpty())
}
