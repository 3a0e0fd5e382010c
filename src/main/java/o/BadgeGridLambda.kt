/*
 * Grid content builder that hands the paged badge list to badgeItems. Its item content composes
 * BadgeListItemLambda for each badge it receives.
 */
package o

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

internal class BadgeGridLambda(
    private val badgesList: LazyPagingItems<Badge>,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onBadgeAction: (Badge) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Every item shares the coroutine scope, sheet state and callback captured by this
        // builder.
        badgeItems(lazyVerticalGrid, badgesList) { badge ->
            BadgeListItemLambda(badge, scope, state, onBadgeAction)
        }
    }
}
