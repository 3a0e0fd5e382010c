package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.google.accompanist.insets.WindowInsetsKt
import kotlin.jvm.internal.Lambda

/**
 * Outermost content lambda; provides window insets to everything below.
 */
internal class ChallengesActivityOnCreate11(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Skipping is allowed only when the composer reports it is skipping and no parameter changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-853567871, changed, -1, "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity.onCreate.<anonymous>.<anonymous> (ChallengesActivity.kt:66)")
        }
        // Insets must be provided above the scaffold so it and the navigation host can read them;
        // the key matches the scaffold lambda's trace key.
        WindowInsetsKt.ProvideWindowInsets(false, false, ComposableLambdaKt.composableLambda(composer, 901692519, true, ChallengesActivityOnCreate111(activity, messageId)), composer, 384, 3)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
