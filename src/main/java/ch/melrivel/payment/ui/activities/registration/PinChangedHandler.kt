/*
 * Handles each PIN text change by storing the new text together with a validity flag computed by
 * the view model's pinValidator.
 */
package ch.melrivel.payment.ui.activities.registration

import kotlinx.coroutines.flow.update
import o.ReboardingEnterPinViewModel

internal class PinChangedHandler(
    private val receiver: ReboardingEnterPinViewModel
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // Input longer than six characters is ignored.
        if (pin.length <= 6) {
            // update applies the copy atomically, so pin and isPinValid always change together.
            // Both are recomputed on every accepted change.
            receiver.mutableUiState.update {
                it.copy(
                    pin = pin,
                    isPinValid = receiver.pinValidator.validate(pin).isValid()
                )
            }
        }
    }
}
