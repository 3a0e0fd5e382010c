/*
 * Draws the header of a challenge detail screen from a UI state and an animated progress value. A
 * half-transparent gradient box, rounded only at its bottom corners, holds a centred column. The
 * column shows the challenge icon with a progress indicator laid over it, a collected-points line,
 * and a title chip for ongoing challenges only. Reading progressAngle.value inside composition
 * means each change of that state recomposes the indicator.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import app.ChallengeContentBox as ChallengeHeader
import app.ChallengeProgress as ChallengeProgressIndicator
import ch.melrivel.payment.business.challenges.ChallengeType

@Composable
fun ChallengeDetailContent(uiState: ChallengeDetailUiState, progressAngle: State<Float>) {
    // The gradient colours and the indicator colour both come from the badge theme, so one theme
    // restyles the whole header.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(uiState.badgeTheme.gradient()),
                shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp),
                alpha = 0.5f
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ChallengeHeader(Modifier.align(Alignment.TopCenter)) {
                    ChallengeIcon(uiState)
                }
                // Drawn after the header in the same Box and also aligned top-centre, the progress
                // indicator is layered on top of the icon.
                ChallengeProgressIndicator(
                    Modifier.align(Alignment.TopCenter),
                    uiState.badgeTheme.progressColor(),
                    progressAngle.value
                )
            }
            // The gap below the content is 55 dp in both cases. For an ongoing challenge this text
            // keeps only 4 dp and the chip below carries the 55 dp; otherwise the text carries the
            // 55 dp itself.
            Text(
                stringResource(
                    R.string.challengeDetail_collectedPoints,
                    uiState.actionTakenCount,
                    uiState.actionRequiredCount
                ),
                modifier = Modifier.padding(top = 10.dp,
                    bottom = if (uiState.challengeType == ChallengeType.Ongoing) 4.dp else 55.dp),
                style = MaterialTheme.typography.h6
            )
            if (uiState.challengeType == ChallengeType.Ongoing) {
                Box(
                    modifier = Modifier.padding(bottom = 55.dp)
                        .background(
                            Color.Black,
                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp,
                                bottomEnd = 12.dp, bottomStart = 0.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The chip around this text has a square bottom-start corner and rounded other
                    // corners, with white text on black.
                    Text(uiState.title,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}
