/*
 * Composable navigation destination that shows FinalReboardingScreen. Its exit click navigates to
 * the final route with a false argument.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import o.FinalReboardingScreen

internal class FinalReboardingDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A new exit action is built on each recomposition, and it holds only the navigation
        // controller.
        FinalReboardingScreen(
            onExitClick = FinalReboardingNavigateAction(navController)
        )
    }
}
