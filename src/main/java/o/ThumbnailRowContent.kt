/*
 * Lays out the cards as a full-width horizontal lazy row of thumbnails aligned to the bottom. The
 * shared selection list and both callbacks pass unchanged to CardRowItems, which adds one item per
 * card.
 */
package o

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ThumbnailRowContent(
    private val uiState: CardsUiState,
    private val selectedCards: SnapshotStateList<LoyaltyCard>,
    private val onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    private val onPauseScan: () -> Unit
) {
    @Composable
    fun invoke() {
        // Padding is 16dp at start, end and bottom and none on top, with 16dp between items. With
        // three cards the content spans three card widths plus 32dp of gaps plus 32dp of side
        // padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, bottom = 16.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // this is the row's LazyListScope, so the card items go straight into it.
            CardRowItems(uiState, selectedCards, onLoyaltyCardClicked, onPauseScan).invoke(this)
        }
    }
}
