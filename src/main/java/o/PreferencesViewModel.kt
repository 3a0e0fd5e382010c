/*
 * Exposes stored preferences as UI state: each load reads two values from the session store in one
 * coroutine and merges them into the state flow, keeping earlier values when a read fails.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class PreferencesViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val searchRepository: SearchRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    // The state flow above is initialised before the first load starts.
    init {
        loadPreferences()
    }

    init {
        loadPreferences()
    }

    /**
     * Reloads from the session store; results arrive asynchronously, not before this returns.
     */
    fun refresh() {
        loadPreferences()
    }

    private fun loadPreferences() {
        viewModelScope.launch {
            // The two reads run in sequence, so the explanation flag is applied before the
            // eligibility.
            sessionStore.shouldDisplayEligibilityExplanationView().onSuccess { shouldDisplay ->
                mutableState.update { oldState ->
                    oldState.copy(shouldDisplayEligibilityExplanationView = shouldDisplay)
                }
            }
            sessionStore.getBnplEligibility().onSuccess { storedEligibility ->
                mutableState.update { oldState ->
                    oldState.copy(eligibility = storedEligibility ?: BnplEligibility.UNKNOWN)
                }
            }
        }
    }

}
