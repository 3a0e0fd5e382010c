package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import androidx.navigation.compose.NavHostKt
import kotlin.jvm.internal.Lambda
import o.ChallengesRoutes

internal class ChallengesActivityOnCreate1111(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Hosts navigation inside the scaffold and picks the start route from messageId.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1751430556, changed, -1, "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengesActivity.kt:68)")
        }
        // Remembered, so the same controller is returned on recomposition, but the activity field
        // is reassigned every time this body runs.
        activity.navController = NavHostControllerKt.rememberNavController(arrayOf<Navigator<*>>(), composer, 8)
        // Runs on every recomposition of this body, so each pass registers another listener on the
        // same controller.
        activity.navController.addOnDestinationChangedListener(ChallengesActivityOnCreate11115(activity))
        // Without a message the overview is the start destination
        NavHostKt.NavHost(
            activity.navController,
            if (messageId == null) ChallengesRoutes.Overview.route else ChallengesRoutes.Message.route,
            null,
            null,
            ChallengesActivityOnCreate11112(activity, messageId),
            composer,
            8,
            12
        )
        // Ends the trace section opened above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
