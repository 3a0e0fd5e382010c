package common

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.P2PSendActivity
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import o.NavigationEvent

/**
 * The view model of the P2P card buttons of the home screen: send opens the P2P send screen,
 * request / split the request screen on its split page.
 */
class HomeP2PCardButtonsViewModel @Inject constructor() : ViewModel() {
  private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
  val navigationEvents: SharedFlow<NavigationEvent> = events.asSharedFlow()

  fun onSendClicked() {
    events.tryEmit(NavigationEvent(P2PSendActivity::class))
  }

  fun onSplitClicked() {
    events.tryEmit(NavigationEvent(P2PRequestActivity::class, bundleOf(P2PRequestActivity.KEY_OPEN_ON_SPLIT_PAGE to true)))
  }
}
