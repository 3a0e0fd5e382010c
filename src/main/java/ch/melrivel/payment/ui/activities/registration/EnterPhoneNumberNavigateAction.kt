/*
 * Zero-argument callback that navigates to the onboarding PIN route. The submit action passes it
 * as the step to run after the phone number is saved.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController
import o.Routes

internal class EnterPhoneNumberNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Routes.OnboardingPin.route)
    }
}
