/*
 * Implements a composable function object that lays out paged badges in a fixed three-column lazy
 * grid filling the available space with 8dp content padding. The grid's item content comes from
 * BadgeGridLambda, built from the same paged list, coroutine scope, sheet state and badge
 * callback.
 */
package o

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

class BadgeGridContent(
    private val badgesList: LazyPagingItems<Badge>,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onBadgeAction: (Badge) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            content = BadgeGridLambda(
                badgesList,
                scope,
                state,
                onBadgeAction),
        )
    }
}
