/*
 * Holds the wallet screen's UI state as a read-only StateFlow and submits personal data through
 * the repository. updateContent rebuilds a Content state that keeps the previous text and, if the
 * previous state was Content, its amount. submitPersonalData launches on scope and turns each
 * SubmitResult into Content, Failure or Error.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WalletViewModel
    @Inject
    constructor(
        private val repository: WalletRepository,
    ) : ViewModel() {
        // Adds newStarRating.extraCallback() to viewModelScope's context; every launch in this
        // class runs in this scope.
        val scope = CoroutineScope(viewModelScope.coroutineContext + newStarRating.extraCallback())

        private val uiState = MutableStateFlow<UiState>(UiState.Content())

        val state = uiState.asStateFlow()

        fun updateContent(
            trackingEnabled: Boolean,
            showSetupSuccessful: Boolean,
        ) {
            uiState.update {
                // Text carries over from any prior state, with null becoming empty; amount falls
                // back to zero when the prior state is not Content.
                val text = it.text.orEmpty()
                val amount = (it as? UiState.Content)?.amount ?: BigDecimal.ZERO

                UiState.Content(
                    text = text,
                    amount = amount,
                    showSetupSuccessful = showSetupSuccessful,
                    trackingEnabled = trackingEnabled,
                )
            }
        }

        fun submitPersonalData(requestInfo: SubmitBnplPersonalDataRequestInfo) {
            scope.launch {
                // On success, the state is reset to Content with setup shown and tracking off;
                // Failure and Error keep the prior text.
                when (val result = repository.submit(requestInfo)) {
                    is SubmitResult.Success -> updateContent(trackingEnabled = false, showSetupSuccessful = true)
                    is SubmitResult.Failure -> uiState.update { UiState.Failure(it.text, result.reason) }
                    is SubmitResult.Error -> uiState.update { UiState.Error(it.text, result.error) }
                }
            }
        }
    }
