package common

import androidx.compose.material.BottomSheetScaffoldState
import app.BadgeDetailUiState

/**
 * 뱃지를 수집할 수 있으면 수집 콜백을 호출하고, 아니면 바텀 시트를 접는다.
 */
internal suspend fun collapseUnlessBadgeClicked(
    badgeDetailUiState: BadgeDetailUiState,
    onCollectBadgeClicked: () -> Unit,
    state: BottomSheetScaffoldState,
) {
    // When the badge is collectable, collecting replaces collapsing; the sheet stays open.
    if (badgeDetailUiState.canCollect) {
        onCollectBadgeClicked()
    } else {
        state.bottomSheetState.collapse()
    }
}
