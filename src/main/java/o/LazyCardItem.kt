/*
 * Draws one card of the thumbnail row, chosen by index. A card already in selectedCards gets only
 * a placeholder slot. Any other card goes to LoyaltyCardItem with its front face as the thumbnail
 * and a callback that adds it to selectedCards. Because selectedCards is a snapshot list read
 * here, that addition makes the next recomposition draw the spacer instead.
 */
package o

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardType

class LazyCardItem(
    private val cards: List<LoyaltyCard>,
    private val selectedCards: SnapshotStateList<LoyaltyCard>,
    private val onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    private val onPauseScan: () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // cards[index] throws for an index outside the list; CardRowItems only passes indexes
        // below cards.size.
        val loyaltyCard = cards[index]
        // A selected card keeps an empty slot of thumbnail size in the row
        if (selectedCards.contains(loyaltyCard)) {
            Spacer(
                Modifier
                    .width(LoyaltyCardType.Thumbnail.width)
                    .height(LoyaltyCardType.Thumbnail.height)
            )
            // The early return skips LoyaltyCardItem, so a selected card's slot has no click or
            // pause-scan handling.
            return
        }
        val view: @Composable () -> Unit = {
            LoyaltyCardThumbnailContent(loyaltyCard).invoke()
        }
        LoyaltyCardItem(
            null,
            loyaltyCard,
            view,
            OverlayComposables.getDefaultContent(),
            onLoyaltyCardClicked,
            LoyaltyCardAddToList(selectedCards)::invoke,
            onPauseScan
        )
    }
}
