package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/**
 * The loyalty-cards overlay's floating card, shared by the thumbnails and AnimatedLoyaltyCardView:
 * the face it turns to, the content of its two sides, the card chosen, where the thumbnail was
 * (menuOffset, in window coordinates) and whether it is shown.
 */
class CardState {
    val face = mutableStateOf(LoyaltyCardFace.Front)
    val frontSide = mutableStateOf<@Composable () -> Unit>({})
    val backSide = mutableStateOf<@Composable () -> Unit>({})
    val selectedCardInfo = mutableStateOf<SelectedCardInfo?>(null)
    val menuOffset = mutableStateOf(Offset.Zero)
    val isShowing = mutableStateOf(false)
}

/** The card the floating card shows. */
class SelectedCardInfo(val source: LoyaltyCardInfoSource)

class LoyaltyCardInfoSource(val loyaltyCard: LoyaltyCard)
