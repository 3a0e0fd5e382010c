package ch.melrivel.payment.ui.activities.registration

import kotlinx.coroutines.flow.update
import o.EnterPhoneNumberViewModel

internal class EnterPhoneNumberDismissErrorAction(
    private val receiver: EnterPhoneNumberViewModel
) : () -> Unit {
    override fun invoke() {
        // Clears the message and sets showError to false.
        receiver.mutableUiState.update { it.copy(showError = false, errorMessage = null) }
    }
}
