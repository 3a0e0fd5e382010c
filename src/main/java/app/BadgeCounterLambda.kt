/*
 * Renders the badge total as centered white text and reports its first text baseline, in pixels,
 * through the IntRef shared with whoever created this lambda.
 */
package app

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import kotlin.jvm.internal.Ref.IntRef

// Lambda to apply to Composable that display the number of badges.
class BadgeCounterLambda(
    private val totalNumberOfBadges: Int,
    private val textHeight: IntRef
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // textHeight is written only when layout runs, so anything read before the first layout is
        // the value the IntRef already held.
        androidx.compose.material.Text(
            text = totalNumberOfBadges.toString(),
            modifier = Modifier.testTag(tag = "numberOfBadgesTag"),
            color = Color.White,
            textAlign = TextAlign.Center,
            onTextLayout = BadgeTextLayoutListener(
                textHeight = textHeight,
            ),
            style = MaterialTheme.typography.subtitle1
        )
    }
}
