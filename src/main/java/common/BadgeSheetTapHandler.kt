/*
 * A tap callback that ignores the offset. When uiState.isReady is true, it launches
 * finishBadgeCollection in the given scope with both callbacks and the sheet state.
 */
package common

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 탭했을 때 화면이 준비된 상태이면 코루틴에서 수집 종료 처리를 실행한다.
 */
class BadgeSheetTapHandler(
    private val uiState: BadgeScreenState,
    private val scope: CoroutineScope,
    private val onCollectionFinished: () -> Unit,
    private val onCollectionFlagsReset: () -> Unit,
    private val state: BottomSheetScaffoldState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // When not ready, the tap does nothing.
        if (uiState.isReady) {
            scope.launch {
                finishBadgeCollection(onCollectionFinished, onCollectionFlagsReset, state)
            }
        }
    }
}
