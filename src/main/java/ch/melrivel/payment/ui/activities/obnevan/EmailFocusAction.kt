/*
 * Records focus changes of the email field in the screen state and marks the input as touched.
 */
package ch.melrivel.payment.ui.activities.obnevan

import app.EmailViewModel

/** Focus change on the email field. */
internal class EmailFocusAction(
    private val viewModel: EmailViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        // Lets the back action ask before discarding a non-empty email.
        viewModel.submitted = true
        val viewState = viewModel.state
        do {
            val currentState = viewState.value
        } while (!viewState.compareAndSet(
                currentState,
                currentState.copy(isFocused = focused)))
    }
}
