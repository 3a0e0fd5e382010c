/*
 * Marks the reboarding PIN state as loading. It then has the view model handle a PIN state change
 * in its coroutine scope.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.ReboardingEnterPinViewModel

internal class ReboardingPinStateAction(
    private val listener: ReboardingEnterPinViewModel
) : () -> Unit {
    override fun invoke() {
        // Because this is ReboardingEmptyHandler, anything onPinStateChanged passes to it is
        // discarded.
        val pinStateHandler: (Any?) -> Unit = ReboardingEmptyHandler
        listener.mutableUiState.update { it.copy(isLoading = true) }
        listener.viewModelScope.launch {
            listener.onPinStateChanged(pinStateHandler)
        }
    }
}
