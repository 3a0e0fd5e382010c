/*
 * Holds the arguments of the action bar section and, when invoked inside composition, passes them
 * on to ActionBarPolicy.ActionBarSection, so the section can be handed around as a composable
 * function value.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * Recomposes the action bar section with the captured arguments.
 */
internal class ActionBarSectionContent(
    private val uiState: UiState,
    private val badgeRewardingUiState: BadgeRewardingUiState,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onCollectionFinished: () -> Unit,
    private val onCollectionFlagsReset: () -> Unit,
    private val onStartPositionOffset: (Float, Float) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Two arguments are renamed on the way: badgeRewardingUiState is passed as state and the
        // scaffold state as sheetState. The rest keep their names.
        ActionBarPolicy.ActionBarSection(
            uiState = uiState,
            state = badgeRewardingUiState,
            scope = scope,
            sheetState = state,
            onCollectionFinished = onCollectionFinished,
            onCollectionFlagsReset = onCollectionFlagsReset,
            onStartPositionOffset = onStartPositionOffset
        )
    }
}
