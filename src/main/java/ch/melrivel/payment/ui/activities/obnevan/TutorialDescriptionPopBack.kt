/*
 * Pops the top destination off the navigation back stack and ignores the Boolean that popBackStack
 * returns.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController

internal class TutorialDescriptionPopBack(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
