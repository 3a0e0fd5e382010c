/*
 * Adapts the Content composable to a @Composable () -> Unit object. It stores the six arguments at
 * construction and forwards them unchanged on every invocation, so the view model, UI state,
 * coroutine scope, bottom-sheet state and both callbacks must be fixed up front.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class BadgeScreenContent(
    private val viewModel: BadgesViewModel,
    private val uiState: BadgesUiState,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onBadgeAction: (Badge) -> Unit,
    private val onBackClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Content(
            viewModel = viewModel,
            uiState = uiState,
            scope = scope,
            state = state,
            onBadgeAction = onBadgeAction,
            onBackClicked = onBackClicked
        )
    }


}
