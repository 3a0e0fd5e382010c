package common

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o.AnimatedStateViewModel

/**
 * The block HomeFragment runs while its view is started (lifecycleScope.launchWhenStarted): it
 * observes the sections' view models and opens what they navigate to (links through the
 * navigator). The sections' view models publish no navigation yet, so the block ends at once.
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

  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
