/*
 * Binds the home screen to its view models by collecting the home UI state and passing it, along
 * with every view model and helper it received, to HomeScreen.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun HomeComposeContent(
  homeScreenViewModel: HomeScreenViewModel,
  homeP2PCardButtonsViewModel: HomeP2PCardButtonsViewModel,
  payButtonViewModel: PayButtonViewModel,
  transactionViewModel: AnimatedStateViewModel,
  transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
  spotlightViewModel: SpotlightViewModel,
  melrivelMoreFavoritesViewModel: MelrivelMoreFavoritesViewModel,
  lifecycleOwner: LifecycleOwner,
  commonErrorDialogHelper: CommonErrorDialogHelper
) {
  // Collects using the composition's own lifecycle owner, not the lifecycleOwner parameter, so
  // updates arrive only while that lifecycle is at least started.
  val uiState by homeScreenViewModel.uiState.collectAsStateWithLifecycle()
  // Pull-to-refresh is wired to homeScreenViewModel.refresh through RefreshFunctionReference, and
  // the ad slot state is read from spotlightViewModel and passed alongside it.
  HomeScreen(
    uiState = uiState,
    onRefresh = RefreshFunctionReference(homeScreenViewModel),
    homeCardButtonsViewModel = homeP2PCardButtonsViewModel,
    payButtonViewModel = payButtonViewModel,
    transactionViewModel = transactionViewModel,
    transactionItemViewHolderFactory = transactionItemViewHolderFactory,
    spotlightViewModel = spotlightViewModel,
    adSlotUiState = spotlightViewModel.adSlotUiState,
    melrivelMoreFavoritesViewModel = melrivelMoreFavoritesViewModel,
    lifecycleOwner = lifecycleOwner,
    commonErrorDialogHelper = commonErrorDialogHelper
  )
}
