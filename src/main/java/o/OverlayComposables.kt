package o

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A loyalty card of the overlay's row ([LoyaltyCardThumbnail]); without a modifier it takes the plain one. */
@Composable
fun LoyaltyCardItem(
    modifier: Modifier?,
    loyaltyCard: LoyaltyCard,
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onSelectItem: (LoyaltyCard) -> Unit,
    onPauseScan: () -> Unit,
) {
    LoyaltyCardThumbnail(modifier ?: Modifier, loyaltyCard, frontSide, backSide, onLoyaltyCardClicked, onSelectItem, onPauseScan)
}

/** The loyalty cards overlay's shared contents. */
object OverlayComposables {
    /** The side a card of the row shows by default: the overlay's content. */
    fun getDefaultContent(): @Composable () -> Unit = LoyaltyCardsOverlayComposables.`lambda-1`
}

/** The overlay's content; it shows nothing of its own. */
object OverlayContent {
    @Composable
    fun Content() {
        Box(Modifier)
    }
}

/** The overlay's content while it is visible; it shows nothing of its own. */
object OverlayVisibleContent {
    @Composable
    fun VisibleContent() {
        Box(Modifier)
    }
}
