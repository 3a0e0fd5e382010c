/*
 * Draws the loyalty card overlay full size, forwarding card clicks to the view model and passing
 * the scan callbacks through.
 */
package o

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoyaltyCardsOverlayContent(
  loyaltyCardsOverlayViewModel: LoyaltyCardsOverlayViewModel,
  onResumeScan: () -> Unit,
  onPauseScan: () -> Unit,
  uiState: () -> LoyaltyCardsUiState
) {
  Box(
    modifier = Modifier.fillMaxSize()
  ) {
    // Calling uiState() here reads the state in this composition, not the caller's.
    LoyaltyCardsOverlay(
      loyaltyCardsUiState = uiState(),
      onLoyaltyCardClicked = LoyaltyCardClickReference(loyaltyCardsOverlayViewModel),
      onResumeScan = onResumeScan,
      onPauseScan = onPauseScan
    )
  }
}
