package app

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef

// Lambda to apply to Composable that display the number of badges.
class BadgeCounterLambda(
    private val totalNumberOfBadges: Int,
    private val textHeight: IntRef
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The count is shown as plain decimal digits. Negative or very large counts are not clamped.
     */
    override fun invoke(composer: Composer, changed: Int) {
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
