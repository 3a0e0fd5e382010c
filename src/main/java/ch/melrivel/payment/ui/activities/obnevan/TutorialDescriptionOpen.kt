package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import app.NavIds

/** The tutorial's second page's button: opens the overview, which creates the MELRIVEL ID from the imported data. */
internal class TutorialDescriptionOpen(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke(): Unit = navController.navigate(NavIds.NEXT_DESTINATION.route)
}
