/*
 * Wraps a card so its front face can be drawn later as a composable.
 */
package o

import androidx.compose.runtime.Composable

class LoyaltyCardThumbnailContent(private val loyaltyCard: LoyaltyCard) {
    @Composable
    fun invoke() {
        LoyaltyCardFrontContent(loyaltyCard)
    }
}
