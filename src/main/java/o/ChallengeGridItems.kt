package o

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

object ChallengeGridItems {
    /**
     * One grid cell per paged challenge; reading a cell's item lets paging load the next page.
     * The item is null while its slot is still a placeholder.
     */
    fun challengeItems(scope: LazyGridScope, items: LazyPagingItems<Challenge>, itemContent: @Composable (Challenge?) -> Unit) {
        scope.items(items.itemCount) { index -> itemContent(items[index]) }
    }
}
