/*
 * Runs an account check for entered personal details, steering navigation through the onKnown and
 * onUnknown callbacks while recording errors and the loading flag in a state flow. Each call
 * launches one coroutine in viewModelScope and asks CustomerRepository for an AccountCheckResult.
 * On UNKNOWN the details are stored and a private customer is created before onUnknown runs.
 * Screens read uiState, and only this class writes it.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountCheckViewModel @Inject constructor(
    val repository: CustomerRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(AccountCheckUiState())

    val uiState: StateFlow<AccountCheckUiState> = _uiState.asStateFlow()

    // A known account continues directly; an unknown one is first created as a private customer.
    // Failures are put into the UI state, and loading ends in every case.
    fun checkAccount(
        personalDetail: PersonalDetail,
        onUnknown: () -> Unit,
        onKnown: () -> Unit
    ) {
        viewModelScope.launch {
            // Only a throw from repository.checkAccount is caught here; the onSuccess block runs
            // outside this runCatching.
            runCatching { repository.checkAccount(personalDetail) }
                .onFailure { error ->
                    _uiState.update { it.copy(error = error) }
                }
                .onSuccess { result: AccountCheckResult ->
                    when (result) {
                        AccountCheckResult.KNOWN -> onKnown()
                        AccountCheckResult.UNKNOWN -> {
                            // Stored before creation is tried, so the details stay stored even
                            // when createPrivateCustomer fails and onUnknown is skipped.
                            repository.storePersonalDetail(personalDetail)
                            runCatching { repository.createPrivateCustomer() }
                                .onSuccess { onUnknown() }
                                .onFailure { error ->
                                    _uiState.update { it.copy(error = error) }
                                }
                        }
                        else -> Unit
                    }
                }
            // Runs after every branch, including a failed check, a failed creation and an
            // unhandled result.
            _uiState.update { it.copy(loading = false) }
        }
    }
}
