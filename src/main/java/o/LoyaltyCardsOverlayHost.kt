/*
 * Collects the overlay view model's UI state with lifecycle awareness and renders the overlay
 * content inside AppTheme.
 */
package o

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun LoyaltyCardsOverlayHost(
  loyaltyCardsOverlayViewModel: LoyaltyCardsOverlayViewModel,
  onResumeScan: () -> Unit,
  onPauseScan: () -> Unit
) {
  var collectedUiState = loyaltyCardsOverlayViewModel.uiState.collectAsStateWithLifecycle()

  AppTheme {
    // The state goes down as a lambda, so it is read only where the content calls it.
    LoyaltyCardsOverlayContent(
      loyaltyCardsOverlayViewModel = loyaltyCardsOverlayViewModel,
      onResumeScan = onResumeScan,
      onPauseScan = onPauseScan,
      uiState = { collectedUiState.value }
    )
  }
}
