/*
 * Thin composable that forwards all its arguments unchanged to BadgeCard, so callers may omit the
 * modifier, which defaults to plain Modifier.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@Composable
fun BadgeCardWrapper(
    modifier: Modifier = Modifier,
    badge: Badge,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    onBadgeAction: (Badge) -> Unit
) {
    BadgeCard(modifier, badge, scope, state, onBadgeAction)
}
