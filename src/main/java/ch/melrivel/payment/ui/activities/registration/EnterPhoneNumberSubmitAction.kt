/*
 * Submits the phone-number screen. It reads the current number from the view model's state and
 * reports it to PhoneNumberHelper. It then launches a coroutine that saves the number and
 * navigates to the PIN route.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import o.EnterPhoneNumberViewModel
import o.PhoneNumberHelper
import kotlinx.coroutines.launch

internal class EnterPhoneNumberSubmitAction(
    private val enterPhoneNumberViewModel: EnterPhoneNumberViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val onSaved = EnterPhoneNumberNavigateAction(navController)
        // The number is read once here, so the helper and the save both get the same value.
        val phoneNumber = enterPhoneNumberViewModel.mutableUiState.value.phoneNumber
        PhoneNumberHelper.onPhoneNumberSubmitted(enterPhoneNumberViewModel.phoneNumberListener, phoneNumber)
        // invoke returns before the save finishes. The work runs in viewModelScope, so it is
        // cancelled if the view model is cleared.
        enterPhoneNumberViewModel.viewModelScope.launch {
            enterPhoneNumberViewModel.savePhoneNumberAndNavigate(
                phoneNumber,
                onSaved
            )
        }
    }
}
