package app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

// Re-invokes BadgeCounterComponent with the captured arguments.
class BadgeCounterRecomposeLambda(
    private val modifier: Modifier,
    private val totalNumberOfBadges: Int,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed2 argument is ignored; the captured flags are reused with the lowest bit set on
     * each re-invocation.
     */
    override fun invoke(composer: Composer, changed2: Int) {
        BadgeCounterComponent(modifier, totalNumberOfBadges, composer, changed or 1)
    }
}
