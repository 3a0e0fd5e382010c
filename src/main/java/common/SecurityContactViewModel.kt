package common

import androidx.lifecycle.ViewModel

/**
 * The re-boarding security-contact step's view model, a key of ViewModelModule. Its screen
 * (o.SecurityContactScreen) is out and calls nothing on it.
 */
class SecurityContactViewModel : ViewModel()
