package common

import androidx.lifecycle.ViewModel

/**
 * The re-boarding old-number step's view model, a key of ViewModelModule. Its screen
 * (o.ListMenuPresenter.ReboardingProvideOldNumberScreen) is out and calls nothing on it.
 */
class ReboardingProvideOldNumberViewModel : ViewModel()
