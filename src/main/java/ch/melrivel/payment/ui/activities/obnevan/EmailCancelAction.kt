/*
 * Confirms discarding the changes: hides the discard dialog in the email screen state, then
 * navigates to the next destination.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import app.EmailViewModel
import app.NavIds

/** Discards the changes: closes the discard dialog and leaves the email screen. */
internal class EmailCancelAction(
    private val viewModel: EmailViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val viewState = viewModel.state
        // Rereads and retries until compareAndSet wins, so a concurrent state change is not
        // overwritten.
        do {
            val prev = viewState.value
        } while (!viewState.compareAndSet(
                prev,
                prev.copy(showDiscardDialog = false)))
        navController.navigate(NavIds.NEXT_DESTINATION.route)
    }
}
