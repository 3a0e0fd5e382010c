/*
 * Turns the overlay card back to its front face by writing Front into the shared face state.
 */
package o

import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

class ResetToFrontAction(private val state: CardOverlayState) {
    fun invoke() {
        val face = LoyaltyCardFace.Front
        state.face.value = face
    }
}
