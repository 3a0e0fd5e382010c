/*
 * Suspending coroutine body that expands the scaffold's bottom sheet and returns once expand
 * completes.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetExpandAction(
    private val state: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.bottomSheetState.expand()
    }
}
