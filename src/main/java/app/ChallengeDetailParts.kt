package app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.business.challenges.ChallengeType
import java.time.temporal.TemporalAccessor

/** What a challenge's detail shows in its goal card and badge ([ChallengeGoalCardContent], [ChallengeBadgeContent]). */
data class ChallengeUiState(
    val type: ChallengeType,
    val startDate: TemporalAccessor,
    val remainingTime: Int,
    val goalText: String,
    val badgeImage: String?,
)

/** The box a challenge's content (its badge) is drawn in. */
@Composable
fun ChallengeContentBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier, content = content)
}

/** A challenge's progress: an arc of [angle] degrees from the top, in [progressColor]. */
@Composable
fun ChallengeProgress(modifier: Modifier = Modifier, progressColor: Color, angle: Float) {
    Canvas(modifier) {
        drawArc(progressColor, -90f, angle, useCenter = false, style = Stroke(width = 4.dp.toPx()))
    }
}

/** One item of the goal card: an icon and its text. */
@Composable
fun ChallengeInfoItem(modifier: Modifier = Modifier, drawableId: Int, text: String) {
    Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(drawableId), contentDescription = null)
        Text(text, Modifier.padding(start = 8.dp))
    }
}

/** The challenge's goal card: its duration and its goal ([ChallengeGoalCardContent]). */
@Composable
fun ChallengeGoalCard(modifier: Modifier = Modifier, uiState: ChallengeUiState) {
    Card(modifier) { ChallengeGoalCardContent(uiState)() }
}

/** The number of badges collected. */
@Composable
fun BadgeCounterComponent(modifier: Modifier = Modifier, totalNumberOfBadges: Int) {
    Text(totalNumberOfBadges.toString(), modifier)
}
