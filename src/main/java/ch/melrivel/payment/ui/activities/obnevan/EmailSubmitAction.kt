package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import app.EmailViewModel
import app.NavIds

/** Back action of the email screen: leaves at once when nothing was entered, else asks to discard the changes. */
internal class EmailSubmitAction(
    private val viewModel: EmailViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Leaves at once when the field is null or empty, or when the user never typed or focused.
     */
    override fun invoke() {
        if (viewModel.state.value.email.value.isNullOrEmpty() || !viewModel.submitted) {
            navController.navigate(NavIds.NEXT_DESTINATION.route)
        } else {
            // Compare-and-set loop so a concurrent state update is not lost.
            do {
                val prev = viewModel.state.value
            } while (!viewModel.state.compareAndSet(prev, prev.copy(showDiscardDialog = true)))
        }
    }
}
