/*
 * Appends a card to the shared snapshot selection list, so composables reading it recompose; no
 * duplicate check is made.
 */
package o

import androidx.compose.runtime.snapshots.SnapshotStateList

class LoyaltyCardAddToList(private val selectedCards: SnapshotStateList<LoyaltyCard>) {
    fun invoke(loyaltyCard: LoyaltyCard) {
        selectedCards.add(loyaltyCard)
    }
}
