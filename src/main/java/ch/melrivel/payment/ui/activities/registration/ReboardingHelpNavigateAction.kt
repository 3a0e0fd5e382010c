/*
 * Zero-argument callback that navigates the given controller to the Help route, pushing it onto
 * the back stack.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController
import o.Routes

internal class ReboardingHelpNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Routes.Help.route)
    }
}
