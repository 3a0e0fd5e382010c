/*
 * Stores each edited email, with its validation result, in the loaded registration state, checking
 * it against the input validator's email pattern.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import o.ReloadContentClickListener.PayLaterRegistrationState
import o.PayLaterRegistrationViewModel
import o.InputValidator
import ch.melrivel.payment.ui.activities.common.FieldValidationState

private class PayLaterRegistrationEmailChanged(
    private val viewModel: PayLaterRegistrationViewModel,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        // Validation runs once before the loop, so a retry after a failed compareAndSet reuses the
        // same result.
        val emailValidationState = FieldValidationState.Companion.validatePattern(email, InputValidator.EMAIL_PATTERN)
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.LoadedPayLaterRegistrationData
            if (editing != null) {
                // If the state is not loaded data, nothing is written and the loop ends at once.
                if (!stateFlow.compareAndSet(
                        current,
                        editing.copy(email = email, emailValidationState = emailValidationState)
                    )
                ) continue
            }
            break
        }
    }
}
