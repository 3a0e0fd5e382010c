/*
 * Handles the show-all-past action. It logs the tap against the overview screen, then navigates to
 * the past-challenges route.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController

import o.Route

internal class DestinationOverviewLambda9(
    private val activity: ChallengesActivity,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        activity.analyticsService.trackEvent("showAllPast", "/challengesOverview")
        navController.navigate(Route.PastChallenges.path)
    }
}
