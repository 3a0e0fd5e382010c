/*
 * Navigates by route string to the second tutorial page, pushing it onto the back stack.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import o.Destination

internal class TutorialIntroOpen(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke(): Unit = navController.navigate(route = Destination.TutorialSecondPage.path)
}
