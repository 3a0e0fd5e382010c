/*
 * Grid item that renders a BadgeCard with 4.dp padding when a badge is present, and emits nothing
 * for a null badge, leaving the cell empty.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BadgeListItemLambda(
    badge: Badge?,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    onBadgeAction: (Badge) -> Unit
) {
    if (badge != null) {
        BadgeCard(Modifier.padding(4.dp), badge, scope, state, onBadgeAction)
    }
}
