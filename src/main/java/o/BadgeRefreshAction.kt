/*
 * Zero-argument action that asks the paged badge list to reload.
 */
package o

import androidx.paging.compose.LazyPagingItems

class BadgeRefreshAction(private val badgesList: LazyPagingItems<Badge>) : () -> Unit {
    override fun invoke() {
        badgesList.refresh()
    }
}
