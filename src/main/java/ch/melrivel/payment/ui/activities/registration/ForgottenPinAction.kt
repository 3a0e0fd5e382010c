/*
 * Handles the forgotten-PIN action. It marks the reboarding PIN state as loading, then runs
 * handleForgottenPin in the view model's coroutine scope.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.ReboardingEnterPinViewModel

internal class ForgottenPinAction(
    private val receiver: ReboardingEnterPinViewModel
) : () -> Unit {
    override fun invoke() {
        // Setting the flag before launch means the state shows loading even before the coroutine
        // starts.
        receiver.mutableUiState.update { it.copy(isLoading = true) }
        receiver.viewModelScope.launch {
            receiver.handleForgottenPin()
        }
    }
}
