package common

import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import o.NavigationEvent

/**
 * The view model of the pay button of the home screen: a tap opens the payment types.
 */
class PayButtonViewModel @Inject constructor() : ViewModel() {
  private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
  val navigationEvents: SharedFlow<NavigationEvent> = events.asSharedFlow()

  fun onPayButtonClicked() {
    events.tryEmit(NavigationEvent(PaymentTypesActivity::class))
  }
}
