/*
 * Turns a challenge's status into the localized line shown for it in Compose, filling in its
 * counts or start date, or null when nothing should show.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeStatusInfo
import java.time.format.DateTimeFormatter

@Composable
fun Challenge.statusText(): String? {
    return when (this.status) {
        // Progress is shown as taken against required actions, for example 3 and 5 filled into the
        // string resource.
        ChallengeStatusInfo.ACTIVE -> stringResource(R.string.challengeDetail_collectedPoints, actionTakenCount, actionRequiredCount)
        ChallengeStatusInfo.FINISHED,
        ChallengeStatusInfo.REDEEMED -> stringResource(R.string.pkapp_challengeOverview_completionText)
        // Only day and month are shown, so a start on 5 March renders as "05.03." before it goes
        // into the resource.
        ChallengeStatusInfo.ANNOUNCED,
        ChallengeStatusInfo.PREPARED -> DateTimeFormatter.ofPattern("dd.MM.").format(startDate)
            .let { stringResource(R.string.pkapp_challengeOverview_startsOn, it) }
        ChallengeStatusInfo.AVAILABLE -> stringResource(R.string.pkapp_challengeOverview_activateNowText)
        // Expired challenges get no text.
        ChallengeStatusInfo.EXPIRED -> null
    }
}
