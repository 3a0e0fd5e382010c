/*
 * Binds one badge, its click listener, a coroutine scope and a bottom sheet scaffold state into a
 * no-argument callback; each invocation reports the badge and then opens the sheet.
 */
package app

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.launch

/**
 * Reports the clicked badge and expands the badge bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class BadgeClickHandler : kotlin.Function0<kotlin.Unit> {
    private final val onBadgeClicked: kotlin.Function1<Badge, kotlin.Unit>
    private final val badge: Badge
    private final val scope: kotlinx.coroutines.CoroutineScope
    private final val state: androidx.compose.material.BottomSheetScaffoldState

    constructor(
        onBadgeClicked: kotlin.Function1<Badge, kotlin.Unit>,
        badge: Badge,
        scope: kotlinx.coroutines.CoroutineScope,
        state: androidx.compose.material.BottomSheetScaffoldState,
    ) {
        this.onBadgeClicked = onBadgeClicked
        this.badge = badge
        this.scope = scope
        this.state = state
    }

    public override operator fun invoke() {
        onBadgeClicked(badge)
        // The listener above has already run synchronously; expand is a suspend call, so it needs
        // this coroutine in the given scope.
        scope.launch {
            state.bottomSheetState.expand()
        }
    }
}
