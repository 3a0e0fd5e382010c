package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlin.jvm.internal.Lambda
import o.ChallengeScaffold

/**
 * Wraps the navigation host in ChallengeScaffold.
 */
internal class ChallengesActivityOnCreate111(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * A changed value whose masked bits equal 2 means no parameter changed, so the whole body can
     * be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(901692519, changed, -1, "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ChallengesActivity.kt:67)")
        }
        // The group key must equal the one used by the lambda's own traceEventStart so
        // recomposition matches the same group.
        ChallengeScaffold.invoke(false, null, ComposableLambdaKt.composableLambda(composer, -1751430556, true, ChallengesActivityOnCreate1111(activity, messageId)), composer, 384, 3)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
