/*
 * Badge click handler that passes its badge to the callback, then expands the bottom sheet.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BadgeActionLambda(
    private val onBadgeAction: (Badge) -> Unit,
    private val badge: Badge,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        onBadgeAction(badge)
        // Launched rather than awaited, so invoke returns before the sheet finishes expanding.
        scope.launch(block = BottomSheetExpandAction(state))
    }
}
