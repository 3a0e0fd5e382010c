/*
 * Resets the view model and then navigates to the email entry destination.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import shared.ObneVanDestination
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda4(
    private val viewModel: ObneVanViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // reset is called before navigate, so it has returned before the route change is
        // requested.
        viewModel.reset()
        navController.navigate(ObneVanDestination.EmailEntry.route)
    }
}
