package common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the P2P card buttons of the home screen.
 */
class HomeP2PCardButtonsViewModel @Inject constructor() : ViewModel()
