package ch.melrivel.payment.ui.activities.obnevan

import app.EmailViewModel

/** Closes the discard dialog and stays on the email screen. */
internal class EmailResetAction(
    private val viewModel: EmailViewModel,
) : Function0<Unit> {
    /**
     * Only the dialog flag changes; the entered email and submitted flag are kept.
     */
    override fun invoke() {
        val viewState = viewModel.state
        do {
            val prev = viewState.value
        } while (!viewState.compareAndSet(
                prev,
                prev.copy(showDiscardDialog = false)))
    }
}
