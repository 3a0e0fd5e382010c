/*
 * Stores each edit of the email field and resets its validation to unchecked until the next check.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo as EmailAddress
import app.EmailViewModel
import ch.melrivel.payment.ui.activities.common.FieldValidationState

/** Text change on the email field: stores the new email and resets its validation. */
internal class EmailTextChangeAction(
    private val viewModel: EmailViewModel,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Marks the input as touched, which the back action reads to decide on the discard dialog.
        viewModel.submitted = true
        val emailAddress = EmailAddress(newValue)
        val viewState = viewModel.state
        // Retries whenever another update lands between read and write.
        do {
            val existing = viewState.value
        } while (!viewState.compareAndSet(existing, existing.copy(email = emailAddress, validationState = FieldValidationState.UNCHECKED)))
    }
}
