/*
 * Holds the loyalty cards overlay's Compose state as separate observable values: visibility, card
 * face, offset, selected and pending values, and a UI state seeded from
 * InitialLoyaltyCardsUiState.
 */
package o

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

class LoyaltyCardsOverlayStateHolder {
    val isVisible = mutableStateOf(false)
    val cardFace = mutableStateOf(LoyaltyCardFace.Front)
    val offset = mutableStateOf(Offset.Zero)
    val selectedValue = mutableStateOf(null)
    val pendingValue = mutableStateOf(null)
    val uiState = mutableStateOf(LoyaltyCardsOverlayUiState(InitialLoyaltyCardsUiState))

}
