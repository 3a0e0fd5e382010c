package o

import androidx.compose.runtime.mutableStateOf
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/**
 * The state of the loyalty card overlay shared by its handlers: the face of the selected card that
 * is turned up, and whether the card's icon is shown.
 */
class CardOverlayState {
    val face = mutableStateOf(LoyaltyCardFace.Front)

    val showIcon = mutableStateOf(false)
}
