/*
 * Zero-argument callback that navigates the given controller to the Default route, adding it to
 * the back stack.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController
import o.Routes

internal class ReboardingNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Routes.Default.route)
    }
}
