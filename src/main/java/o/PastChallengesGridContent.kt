/*
 * Supplies the grid body for past challenges. On invoke it adds the paged challenges to the grid
 * scope through ChallengeGridItems, and PastChallengesComposables.itemContent() draws each item.
 */
package o

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.compose.LazyPagingItems

internal class PastChallengesGridContent(private val pastChallengesList: LazyPagingItems<Challenge>): (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope): Unit {
        var items: LazyPagingItems<Challenge> = this.pastChallengesList
        ChallengeGridItems.challengeItems(scope, items, PastChallengesComposables.itemContent())
    }
}
