/*
 * When the email field loses focus, this revalidates the given email against the platform's
 * standard email address pattern. Only the validation result is stored in the loaded registration
 * state, and the stored email text is left unchanged.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.core.util.PatternsCompat
import o.ReloadContentClickListener.PayLaterRegistrationState
import o.PayLaterRegistrationViewModel
import ch.melrivel.payment.ui.activities.common.FieldValidationState

private class PayLaterRegistrationEmailLostFocus(
    private val viewModel: PayLaterRegistrationViewModel,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.LoadedPayLaterRegistrationData
            if (editing != null) {
                // Here validation runs inside the copy, so it is repeated on every retry; any
                // state other than loaded data is left untouched.
                if (!stateFlow.compareAndSet(
                        current,
                        editing.copy(
                            emailValidationState = FieldValidationState.Companion.validatePattern(
                                email,
                                PatternsCompat.EMAIL_ADDRESS
                            )
                        )
                    )
                ) continue
            }
            break
        }
    }
}
