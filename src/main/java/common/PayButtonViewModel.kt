package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the pay button of the home screen.
 */
class PayButtonViewModel @Inject constructor() : ViewModel()
