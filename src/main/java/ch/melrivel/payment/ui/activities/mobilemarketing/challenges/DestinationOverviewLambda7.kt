/*
 * Handles a tap on a challenge card. It logs an analytics event for ongoing and upcoming
 * challenges, then copies the challenge into the shared cards state with an atomic retry loop.
 * After that it navigates to the challenge detail route, where that state is expected to be read.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController

import ch.melrivel.payment.business.challenges.ChallengeType

import java.time.Duration
import java.time.OffsetDateTime

import common.ChallengesViewModel
import o.Challenge
import o.Route

internal class DestinationOverviewLambda7(
    private val sharedViewModel: ChallengesViewModel,
    private val navController: NavHostController,
    private val activity: ChallengesActivity
) : (Challenge) -> Unit {

    override fun invoke(details: Challenge) {
        // Only the Ongoing and Upcoming types have an event name; any other type yields null, and
        // nothing is logged.
        val eventName = when (details.type) {
            ChallengeType.Ongoing ->
                "ongoingChallenge"
            ChallengeType.Upcoming ->
                "upcomingChallenge"
            else ->
                null
        }

        if (eventName != null) {
            activity.analyticsService.trackEvent(eventName, "/challengesOverview")
        }

        val cardsFlow = sharedViewModel.cards
        // The card is updated with compareAndSet in a loop so a concurrent change to loading or
        // dialogError is kept, not overwritten.
        do {
            val old = cardsFlow.value
            // Arguments are positional, so their order must match the copy parameters. Integer
            // division truncates the days: 36 hours left gives 129600 / 86400 = 1, and an end 12
            // hours past gives 0 rather than a negative value.
            val updated = old.copy(
                details.contentId,
                details.messageId,
                details.typeId,
                details.title,
                details.actionTakenCount,
                details.actionRequiredCount,
                details.motivationalMessage,
                details.actionDescriptionHtml,
                details.bannerDescriptionHtml,
                details.status,
                details.badgeTheme,
                details.startDate,
                // whole days left until the challenge ends
                (Duration.between(OffsetDateTime.now(), details.endDate).seconds / 86400L).toInt(),
                details.badgeImageUrl,
                details.bannerImageUrl,
                old.loading,
                null,
                old.dialogError,
                null,
                details.type,
                false
            )
        } while (!cardsFlow.compareAndSet(old, updated))

        // Navigation runs only after the swap succeeds, so the detail route opens with this
        // challenge already in cards.
        navController.navigate(Route.ChallengeDetail.path)
    }
}
