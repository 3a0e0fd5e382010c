/*
 * Handles a tap on the overlay and ignores the tap position. Only while the front face shows does
 * it hide the icon, then clear the selected card, then resume scanning; taps on the back do
 * nothing.
 */
package o

import androidx.compose.ui.geometry.Offset
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

class OffsetTapHandler(
    private val state: CardOverlayState,
    private val onResetSelectedCard: () -> Unit,
    private val onResumeScan: () -> Unit
) {
    fun invoke(offset: Offset) {
        if (state.face.value == LoyaltyCardFace.Front) {
            state.showIcon.value = false
            onResetSelectedCard()
            onResumeScan()
        }
    }
}
