package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the buy-now-pay-later settings (BnplSettingsActivity) and the home screen's BNPL entry.
 */
class BnplSettingsViewModel @Inject constructor() : ViewModel()
