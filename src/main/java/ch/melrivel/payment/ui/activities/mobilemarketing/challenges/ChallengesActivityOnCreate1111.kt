package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import o.Route

internal class ChallengesActivityOnCreate1111(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) {

    /**
     * Hosts navigation inside the scaffold and picks the start route from messageId.
     */
    @Composable
    operator fun invoke() {
        // Remembered, so the same controller is returned on recomposition, but the activity field
        // is reassigned every time this body runs.
        activity.navController = rememberNavController()
        // Runs on every recomposition of this body, so each pass registers another listener on the
        // same controller.
        activity.navController.addOnDestinationChangedListener(ChallengesActivityOnCreate11115(activity))
        // Without a message the overview is the start destination
        NavHost(
            activity.navController,
            if (messageId == null) Route.ChallengesOverview.path else Route.ChallengeDetail.path,
            builder = ChallengesActivityOnCreate11112(activity, messageId)
        )
    }
}
