package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController

/**
 * Navigates back by popping the back stack of [navController].
 *
 * @property navController [androidx.navigation.NavHostController] with which the app navigates.
 */
internal class PopBackAction(private val navController: NavHostController) : () -> Unit {

    /**
     * Wired as the up action of the badges screen.
     */
    override fun invoke() {
        // The return value is ignored, so an empty back stack leaves the screen unchanged.
        navController.popBackStack()
    }
}
