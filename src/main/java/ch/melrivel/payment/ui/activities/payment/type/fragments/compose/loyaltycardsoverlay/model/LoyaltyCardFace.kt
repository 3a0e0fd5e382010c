/*
 * Two card sides with rotation angles in degrees; flipping either side yields the other.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model

enum class LoyaltyCardFace(val angle: Float) {
    Front(0f) {
        override fun getFlip() = Back
    },
    Back(180f) {
        override fun getFlip() = Front
    };

    abstract fun getFlip(): LoyaltyCardFace
}
