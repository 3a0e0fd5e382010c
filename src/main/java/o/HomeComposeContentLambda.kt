package o

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import common.CommonErrorDialogHelper
import common.HomeP2PCardButtonsViewModel
import common.HomeStateTransition
import common.MelrivelMoreFavoritesViewModel
import common.PayButtonViewModel
import common.SpotlightViewModel
import common.TransactionItemViewHolderFactory

/**
 * The home screen's Compose content as HomeFragment sets it (a composable lambda over this block,
 * given the screen's view models). The sections it shows (HomeScreen, the transaction, spotlight and
 * favourites sections) are not in the build yet, so it composes nothing.
 */
class HomeComposeContent(
  private val stateTransition: HomeStateTransition,
  private val homeP2PCardButtonsViewModel: HomeP2PCardButtonsViewModel,
  private val payButtonViewModel: PayButtonViewModel,
  private val transactionViewModel: AnimatedStateViewModel,
  private val transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
  private val spotlightViewModel: SpotlightViewModel,
  private val favoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val lifecycleOwner: LifecycleOwner,
  private val commonErrorDialogHelper: CommonErrorDialogHelper
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) = Unit
}
