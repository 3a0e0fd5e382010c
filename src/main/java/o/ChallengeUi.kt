package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeStatusInfo

@Composable
fun ChallengeUiModel.statusText(): String? {
    // No else branch, so a new status must be handled here to compile.
    return when (this.status) {
        ChallengeStatusInfo.ACTIVE -> stringResource(R.string.challengeDetail_collectedPoints, collected, total)
        ChallengeStatusInfo.FINISHED,
        ChallengeStatusInfo.REDEEMED -> stringResource(R.string.pkapp_challengeOverview_completionText)
        // Shows the start as day and month, for example "05.03.".
        ChallengeStatusInfo.ANNOUNCED,
        ChallengeStatusInfo.PREPARED -> DatePatternFormatter.forPattern("dd.MM.").format(startTime)
            .let { stringResource(R.string.pkapp_challengeOverview_startsOn, it) }
        ChallengeStatusInfo.AVAILABLE -> stringResource(R.string.pkapp_challengeOverview_activateNowText)
        // Expired challenges have no status text.
        ChallengeStatusInfo.EXPIRED -> null
    }
}
