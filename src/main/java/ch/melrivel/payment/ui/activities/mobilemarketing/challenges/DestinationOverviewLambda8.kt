/*
 * Handles the show-all-badges action. It logs the tap against the overview screen, then navigates
 * to the route listing all badges.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController

import o.Route

internal class DestinationOverviewLambda8(
    private val activity: ChallengesActivity,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        activity.analyticsService.trackEvent("showAllBadges", "/challengesOverview")
        navController.navigate(Route.MyBadges.path)
    }
}
