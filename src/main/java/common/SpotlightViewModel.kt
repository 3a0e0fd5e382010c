package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the spotlight (marketing) section of the home screen.
 */
class SpotlightViewModel @Inject constructor() : ViewModel()
