/*
 * Fills a lazy row scope with one item per card in uiState.cards and hands each index to a shared
 * LazyCardItem for drawing. Items get no key, and their content type comes from EmptyItemKey, so
 * it is always null.
 */
package o

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class CardRowItems(
    private val uiState: CardsUiState,
    private val selectedCards: SnapshotStateList<LoyaltyCard>,
    private val onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    private val onPauseScan: () -> Unit
) {
    fun invoke(scope: LazyListScope) {
        val cards = uiState.cards
        // One LazyCardItem serves every item, and it holds the same cards list whose size sets
        // count, so each index it gets is in range.
        val lazyItem = LazyCardItem(cards, selectedCards, onLoyaltyCardClicked, onPauseScan)
        scope.items(
            count = cards.size,
            key = null,
            contentType = ItemContentTypeSelector(EmptyItemKey::invoke, cards)::invoke
        ) { index ->
            with(lazyItem) { invoke(index) }
        }
    }
}
