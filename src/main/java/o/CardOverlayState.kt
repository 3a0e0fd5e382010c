package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/**
 * The state of the loyalty card overlay shared by its handlers: the face of the selected card that
 * is turned up, whether the card's icon is shown, and the content drawn on each face as the card turns.
 */
class CardOverlayState {
    val face = mutableStateOf(LoyaltyCardFace.Front)

    val showIcon = mutableStateOf(false)

    val frontContent = mutableStateOf<(@Composable () -> Unit)?>(null)

    val backContent = mutableStateOf<(@Composable () -> Unit)?>(null)
}
