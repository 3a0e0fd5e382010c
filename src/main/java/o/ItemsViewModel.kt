package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The view model ItemsViewModelFactory builds, holding the items backend and its base URL. */
class ItemsViewModel @Inject constructor(val apiService: ApiService, val urlProvider: UrlProvider) : ViewModel()
