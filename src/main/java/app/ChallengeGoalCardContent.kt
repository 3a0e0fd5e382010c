/*
 * Lays out a full-width row of two equal-weight info items split by a thin grey vertical line. The
 * left item shows duration text and the right shows uiState.goalText. Upcoming challenges show
 * their start date; all other types show the remaining time.
 */
package app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.business.challenges.ChallengeType
import java.time.format.DateTimeFormatter

// Row with the duration info, a vertical divider and the goal info.
class ChallengeGoalCardContent(
    private val uiState: ChallengeUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.fillMaxWidth()) {
            val durationModifier = Modifier.weight(1f)

            // Every type other than Upcoming, including any added later, falls into the
            // remaining-time branch.
            val durationText: String = when (uiState.type) {
                ChallengeType.Upcoming -> {
                    // The pattern keeps only day and month, so 7 April becomes "07.04.".
                    val startDate = DateTimeFormatter.ofPattern("dd.MM.").format(uiState.startDate)
                    stringResource(ch.bcv.melrivel.R.string.pkapp_challengeOverview_startsOn, startDate)
                }
                else -> stringResource(
                    if (uiState.remainingTime > 1) {
                        // Only values above 1 use the plural, so 2 is plural while 1 and 0 both
                        // take the singular text.
                        ch.bcv.melrivel.R.string.pkapp_challengeOverview_remainingTimeAllFullTextPlural
                    } else {
                        ch.bcv.melrivel.R.string.pkapp_challengeOverview_remainingTimeAllFullTextSingular
                    },
                    uiState.remainingTime)
            }

            ChallengeInfoItem(durationModifier, ch.melrivel.payment.R.drawable.ic_challenge_time, durationText)

            // The top and bottom padding offset the 58dp line inside the row.
            Column(Modifier.padding(top = 21.dp, bottom = 5.dp)) {
                val dividerModifier = Modifier
                    .background(Color(0xFF979797))
                    .width(1.dp)
                    .height(58.dp)
                Divider(dividerModifier)
            }

            ChallengeInfoItem(Modifier.weight(1f), ch.melrivel.payment.R.drawable.ic_challenge_goal,
                uiState.goalText)
        }
    }
}
