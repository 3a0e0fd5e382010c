/*
 * Zero-argument callback that pops the given controller's back stack and ignores the returned
 * result.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavHostController

internal class EnterPhoneNumberBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
