/*
 * Lays out one challenge card as a column with two parts. The first is a fixed-height header box
 * with a half-transparent linear gradient taken from the challenge's badge theme, holding the
 * asynchronously loaded badge image. The second is a row with the title and, when present, a
 * status text. Only the Challenge given at construction is read, and each invoke rebuilds the
 * whole card from it.
 */
package app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ch.melrivel.payment.R

import o.AsyncImageWithLoadingStates
import o.Challenge
import o.statusText

// Content of a challenge card: the badge header followed by the title row.
class ChallengeCardContentLambda(
    private val challenge: Challenge
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val challenge= challenge
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Defines the visuals of the challenge header with the badge image and the gradient background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(125.dp)
                    .padding(4.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = challenge.badgeTheme.gradient(),
                        ),
                        shape = RoundedCornerShape(8.dp),
                        alpha = .5f
                    )
            ) {
                // This column centers the image in the 125 dp header. The 4 dp padding comes
                // before the background, so the gradient is inset 4 dp on each side, and the
                // image's own 18 dp padding sits inside that.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Badge image with a placeholder and a default badge on error.
                    AsyncImageWithLoadingStates(
                        model = challenge.badgeImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(18.dp),
                        placeholder = painterResource(R.drawable.ic_badge_placeholder),
                        error = painterResource(R.drawable.ic_default_badge),
                    )
                }
            }

            // Bottom alignment keeps a shorter status text level with the bottom of a title that
            // wraps to more lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both texts take weight 1f, so with a status they split the row width evenly, and
                // without one the title takes the full width.
                Text(
                    text = challenge.title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.subtitle2,
                    textAlign = TextAlign.Start
                )
                // statusText() may return null, and then no second Text is added and the row holds
                // only the title.
                challenge.statusText()?.let {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.subtitle2,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
