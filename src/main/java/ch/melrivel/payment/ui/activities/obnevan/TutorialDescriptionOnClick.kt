/*
 * Holds the navigation controller and opens the tutorial description route with true appended as a
 * path segment.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import app.Routes

private class TutorialDescriptionOnClick(private val navController: NavHostController): () -> Unit {

    override operator fun invoke() {
        navController.navigate("${Routes.TutorialDescription.route}/true")
    }
}
