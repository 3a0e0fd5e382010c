/*
 * Shows a status icon as a Lottie animation whose source each subclass supplies through
 * compositionSpec. Content loads that composition, gives it a fixed height by IconSize and plays
 * it once or endlessly per shouldLoop.
 */
package o

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.ui.activities.confirmation.screens.IconSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

abstract class LottieSpec(
    private val shouldLoop: Boolean,
    private val size: IconSize,
) : StatusIcon() {
    @Composable
    final override fun Content() {
        val composition by rememberLottieComposition(
            spec = compositionSpec(),
        )
        // SMALL gives 40.dp and LARGE gives 64.dp; only the height is fixed, not the width.
        val iconSize = when (size) {
            IconSize.SMALL -> 40.dp
            IconSize.LARGE -> 64.dp
        }
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .height(iconSize)
                .testTag("successIcon"),
            iterations = if (shouldLoop) LottieConstants.IterateForever else 1,
        )
    }

    /**
     * Called from Content on each composition to choose the animation source.
     */
    abstract fun compositionSpec(): LottieCompositionSpec
}
