/*
 * Binds the badge detail state, a collect listener, a coroutine scope and the bottom sheet
 * scaffold state into a no-argument callback that either triggers collection or collapses the
 * sheet.
 */
package app

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.launch

/**
 * Collects the badge when possible, otherwise collapses the badge bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class CollectBadgeClickHandler : kotlin.Function0<kotlin.Unit> {
    private final val badgeDetailUiState: BadgeDetailUiState
    private final val onCollectBadgeClicked: kotlin.Function0<kotlin.Unit>
    private final val scope: kotlinx.coroutines.CoroutineScope
    private final val state: androidx.compose.material.BottomSheetScaffoldState

    constructor(
        badgeDetailUiState: BadgeDetailUiState,
        onCollectBadgeClicked: kotlin.Function0<kotlin.Unit>,
        scope: kotlinx.coroutines.CoroutineScope,
        state: androidx.compose.material.BottomSheetScaffoldState,
    ) {
        this.badgeDetailUiState = badgeDetailUiState
        this.onCollectBadgeClicked = onCollectBadgeClicked
        this.scope = scope
        this.state = state
    }

    public override operator fun invoke() {
        // The decision reads the BadgeDetailUiState object passed at construction, so a handler
        // must be rebuilt to follow a replaced state object.
        if (badgeDetailUiState.canCollect) {
            onCollectBadgeClicked()
        } else {
            // Collapse suspends, so it is launched in the scope instead of being awaited here.
            scope.launch {
                state.bottomSheetState.collapse()
            }
        }
    }
}
