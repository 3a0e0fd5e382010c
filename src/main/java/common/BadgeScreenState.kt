package common

import androidx.compose.material.BottomSheetScaffoldState
import o.CollapseSuspendAction

/** The badge screen's state that BadgeSheetTapHandler reads: whether the collection can be finished. */
class BadgeScreenState(val isReady: Boolean = false)

/** Ends the badge collection: the tree's o.CollapseSuspendAction (callbacks, then the sheet collapses). */
suspend fun finishBadgeCollection(
    onCollectionFinished: () -> Unit,
    onCollectionFlagsReset: () -> Unit,
    state: BottomSheetScaffoldState,
) = CollapseSuspendAction(onCollectionFinished, onCollectionFlagsReset, state)()
