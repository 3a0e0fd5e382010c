package ch.melrivel.payment.ui.activities.registration

import kotlinx.coroutines.flow.update
import o.EnterPhoneNumberViewModel

internal class EnterPhoneNumberDismissErrorAction(
    private val receiver: EnterPhoneNumberViewModel
) : () -> Unit {
    override fun invoke() {
        // Clears the message but leaves showError set to true.
        receiver.mutableUiState.update { it.copy(showError = true, errorMessage = null) }
    }
}
