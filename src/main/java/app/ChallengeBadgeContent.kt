package app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import o.AsyncImageWithLoadingStates

// Centered badge image with a placeholder while loading and a default badge on error.
internal class ChallengeBadgeContent internal constructor(
    private val uiState: ChallengeUiState,
) : Lambda<Unit>(3), (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gives no state for the scope, it is compared here: 4 means changed, 2
        // means unchanged.
        if ((changed and 0b1110) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The mask checks the force bit and the scope bits, and 18 means nothing changed, so
        // composition can be skipped.
        if ((dirty and 0b1011011) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1563764041, changed, -1,
                    "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.screens.ChallengeTheme.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengeDetailScreen.kt:233)")
            }
            // The badge is centered in the box and inset 18 dp on every side.
            val modifier = with(scope) { Modifier.align(Alignment.Center) }.padding(18.dp)
            val placeholder: Painter = painterResource(ch.melrivel.payment.R.drawable.ic_badge_placeholder, composer, 0)
            // The placeholder shows while the image loads and the default badge shows on error;
            // the trailing integers are the changed and default masks for the remaining arguments.
            AsyncImageWithLoadingStates(uiState.badgeImage, null, modifier, placeholder,
                painterResource(ch.melrivel.payment.R.drawable.ic_default_badge, composer, 0),
                null, null, null, null, null, null, 0f, null, 0, composer, 36912, 0, 16352)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
