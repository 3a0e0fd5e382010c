/*
 * Replays BadgeCounterComponent with the stored modifier and badge total each time it is invoked.
 */
package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-invokes BadgeCounterComponent with the captured arguments.
class BadgeCounterRecomposeLambda(
    private val modifier: Modifier,
    private val totalNumberOfBadges: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BadgeCounterComponent(modifier, totalNumberOfBadges)
    }
}
