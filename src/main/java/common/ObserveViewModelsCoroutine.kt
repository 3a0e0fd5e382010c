package common

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import o.AnimatedStateViewModel
import o.NavigationEvent

/**
 * The block HomeFragment runs while its view is started (lifecycleScope.launchWhenStarted): it
 * observes the sections' view models and opens what they navigate to (links through the
 * navigator). The pay button, the P2P buttons, the spotlight and the favourites publish what to
 * open; the transactions open their detail themselves.
 */
class ObserveViewModelsCoroutine(
  private val payButtonViewModel: PayButtonViewModel,
  private val homeP2PCardButtonsViewModel: HomeP2PCardButtonsViewModel,
  private val transactionViewModel: AnimatedStateViewModel,
  private val spotlightViewModel: SpotlightViewModel,
  private val favoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val activityScreensNavController: ActivityScreensNavController,
  private val fragmentManager: FragmentManager,
  private val navigator: (String) -> Any?,
  private val context: Context,
  completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

  // The collection runs as a child of the block's scope, so it pauses and stops with it.
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
    scope.launch {
      merge(payButtonViewModel.navigationEvents, homeP2PCardButtonsViewModel.navigationEvents, spotlightViewModel.navigationEvents,
        favoritesViewModel.navigationEvents)
        .collect { if (it is NavigationEvent.ExternalLink) navigator(it.url) else activityScreensNavController.open(context, it) }
    }
    return Unit
  }
}
