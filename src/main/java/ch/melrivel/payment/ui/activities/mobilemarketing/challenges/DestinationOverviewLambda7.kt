package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController

import ch.melrivel.payment.business.challenges.ChallengeType

import java.time.Duration
import java.time.OffsetDateTime

import o.ChallengeDetails
import o.ChallengesSharedViewModel
import o.Route

internal class DestinationOverviewLambda7(
    private val sharedViewModel: ChallengesSharedViewModel,
    private val navController: NavHostController,
    private val activity: ChallengesActivity
) : (ChallengeDetails) -> Unit {

    override fun invoke(details: ChallengeDetails) {
        // Only ongoing and upcoming challenges are logged; any other type logs nothing but still
        // navigates.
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
        // The card is updated with compareAndSet in a loop so a concurrent change to isLoading or
        // error is kept, not overwritten.
        do {
            val old = cardsFlow.value
            val updated = old.copy(
                details.title,
                details.subtitle,
                details.description,
                details.footer,
                details.progress,
                details.total,
                details.status,
                details.iconUrl,
                details.colorName,
                details.statusInfo,
                details.backgroundColor,
                details.startTime,
                // whole days left until the challenge ends
                (Duration.between(OffsetDateTime.now(), details.endTime).seconds / 86400L).toInt(),
                details.label,
                details.code,
                old.isLoading,
                null,
                old.error,
                null,
                details.type,
                false
            )
        } while (!cardsFlow.compareAndSet(old, updated))

        // Navigates only after the card state is set, so the details screen reads the selected
        // challenge.
        navController.navigate(Route.ChallengeDetail.path)
    }
}
