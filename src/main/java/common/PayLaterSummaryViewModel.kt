package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the pay-later summary destination of the payment screen.
 */
class PayLaterSummaryViewModel @Inject constructor() : ViewModel()
