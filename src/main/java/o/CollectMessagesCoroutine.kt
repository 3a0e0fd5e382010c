/*
 * Routes navigation events from five view models to one handler: their navigationEvents flows are
 * merged, and every event goes to a single MarketingNavigationCollector built from the stored
 * controller, fragment manager, link handler and context.
 */
package o

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.merge

internal class CollectMessagesCoroutine(
  private val payButtonViewModel: PayButtonViewModel,
  private val homeCardButtonsViewModel: HomeP2PCardButtonsViewModel,
  private val transactionViewModel: AnimatedStateViewModel,
  private val spotlightViewModel: SpotlightViewModel,
  private val melrivelMoreFavoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val activityScreensNavController: ActivityScreensNavController,
  private val fragmentManager: FragmentManager,
  private val inAppLinkHandler: (url: String) -> Unit,
  private val context: Context
) {

  suspend fun run() {
    // Events from any source are interleaved in arrival order.
    val combinedFlow = merge(
      payButtonViewModel.navigationEvents,
      homeCardButtonsViewModel.navigationEvents,
      transactionViewModel.navigationEvents,
      spotlightViewModel.navigationEvents,
      melrivelMoreFavoritesViewModel.navigationEvents
    )
    // Suspends until all five flows complete, or until it is cancelled or the collector throws.
    combinedFlow.collect(
      MarketingNavigationCollector(
        activityScreensNavController = activityScreensNavController,
        fragmentManager = fragmentManager,
        inAppLinkHandler = inAppLinkHandler,
        context = context
      )
    )
  }
}
