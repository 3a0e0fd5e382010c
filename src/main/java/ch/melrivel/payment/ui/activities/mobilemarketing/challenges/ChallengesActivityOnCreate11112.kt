/*
 * Fills the navigation graph by calling four registration methods on the activity in a fixed
 * order, each with the builder and the controller stored on the activity; only the message-aware
 * one receives messageId.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavGraphBuilder
import kotlin.jvm.internal.Lambda

internal class ChallengesActivityOnCreate11112(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) : Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {

    override fun invoke(builder: NavGraphBuilder) {
        activity.registerGraph(builder, activity.navController)
        activity.registerGraphWithMessage(builder, activity.navController, messageId)
        activity.registerSubGraph(builder, activity.navController)
        activity.registerDestinations(builder, activity.navController)
    }
}
