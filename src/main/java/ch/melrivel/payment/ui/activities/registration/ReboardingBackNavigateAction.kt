/*
 * Zero-argument callback that navigates to the Back route. It pushes that route rather than
 * popping the back stack.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController
import o.Routes

internal class ReboardingBackNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Routes.Back.route)
    }
}
