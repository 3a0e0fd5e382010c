package ch.melrivel.payment.ui.activities.payment.flow

import app.PayLaterRegistrationState
import o.PayLaterRegistrationViewModel
import app.emailPattern
import ch.melrivel.payment.ui.activities.common.FieldValidationState

private class PayLaterRegistrationEmailChanged(
    private val viewModel: PayLaterRegistrationViewModel,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        // Validated once, outside the loop, so retries reuse the result and never rerun the
        // pattern match.
        val emailValidationState = FieldValidationState.Companion.validate(email, emailPattern)
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.Editing
            if (editing != null) {
                // Text and its validation state are written together so the screen never shows one
                // without the other.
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
