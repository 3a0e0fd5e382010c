package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the favourite Melrivel More offers section of the home screen.
 */
class MelrivelMoreFavoritesViewModel @Inject constructor() : ViewModel()
