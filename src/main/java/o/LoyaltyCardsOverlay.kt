package o

import androidx.compose.runtime.Composable

/** The payment screen's loyalty-cards overlay over its cards state (LoyaltyCardsOverlayScreen). */
@Composable
fun LoyaltyCardsOverlay(
    loyaltyCardsUiState: LoyaltyCardsUiState,
    onLoyaltyCardClicked: (LoyaltyCard) -> Unit,
    onResumeScan: () -> Unit,
    onPauseScan: () -> Unit,
) {
    LoyaltyCardsOverlayScreen(
        LoyaltyCardsOverlayUiState.create(loyaltyCardsUiState),
        onLoyaltyCardClicked,
        onResumeScan,
        onPauseScan,
    )
}
