/*
 * Builds the activity's navigation host: it creates and remembers a controller and stores it on
 * the activity so the graph builder and callbacks can reach it. A listener reports destination
 * changes to analytics, and the optional message picks the start route.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import o.Route

internal class ChallengesActivityOnCreate1111(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) {

    @Composable
    operator fun invoke() {
        // This assignment has to happen before the NavHost call, because the graph builder reads
        // activity.navController when it registers routes.
        activity.navController = rememberNavController()
        // Registered once per controller and removed when this body leaves the composition.
        DisposableEffect(activity.navController) {
            val controller = activity.navController
            val listener = ChallengesActivityOnCreate11115(activity)
            controller.addOnDestinationChangedListener(listener)
            onDispose { controller.removeOnDestinationChangedListener(listener) }
        }
        // Without a message the overview is the start destination
        NavHost(
            activity.navController,
            if (messageId == null) Route.ChallengesOverview.path else Route.ChallengeDetail.path,
            builder = ChallengesActivityOnCreate11112(activity, messageId)
        )
    }
}
