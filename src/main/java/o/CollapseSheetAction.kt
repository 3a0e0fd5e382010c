/*
 * Zero-argument action that launches a coroutine in the given scope to collapse the bottom sheet,
 * returning before the collapse completes.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.bottomSheetState.collapse()
        }
    }
}
