/*
 * Zero-argument callback that navigates to the final route with "/false" appended as a path
 * argument.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController
import o.Routes

internal class FinalReboardingNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("${Routes.Final.route}/false")
    }
}
