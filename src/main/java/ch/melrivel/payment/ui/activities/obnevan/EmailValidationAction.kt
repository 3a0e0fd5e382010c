/*
 * Checks email text against the email pattern and records only the resulting validation state.
 */
package ch.melrivel.payment.ui.activities.obnevan

import app.EmailPatterns
import app.EmailViewModel
import ch.melrivel.payment.ui.activities.common.FieldValidationState

/** Validates the given email text and stores the result in the screen state. */
internal class EmailValidationAction(
    private val viewModel: EmailViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Validates the passed value, not the email held in state, so the caller decides which
        // text is checked.
        val validationResult = FieldValidationState.Companion.validatePattern(
            value,
            EmailPatterns.EMAIL)
        val viewState = viewModel.state
        // Retries on contention so no concurrent change is lost.
        do {
            val currentState = viewState.value
        } while (!viewState.compareAndSet(
                currentState,
                currentState.copy(validationState = validationResult)))
    }
}
