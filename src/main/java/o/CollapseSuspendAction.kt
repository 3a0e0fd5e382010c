package o

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.delay

/**
 * Finishes the collection and collapses the bottom sheet.
 */
internal class CollapseSuspendAction(
    private val onCollectionFinished: () -> Unit,
    private val onCollectionFlagsReset: () -> Unit,
    private val state: BottomSheetScaffoldState,
) {
    /**
     * Fires onCollectionFinished, then after a short delay fires onCollectionFlagsReset and collapses the
     * bottom sheet.
     */
    suspend operator fun invoke() {
        onCollectionFinished()
        // The 50 ms pause lets the finished state be seen before the flags reset.
        delay(50L)
        onCollectionFlagsReset()
        // Suspends until the collapse finishes, so it must run inside a coroutine.
        state.bottomSheetState.collapse()
    }
}
