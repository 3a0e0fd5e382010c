package common

import androidx.lifecycle.ViewModel

/**
 * The other MELRIVEL ID version's shared view model, a key of ViewModelModule. The screens that take it
 * (ObneVanOverviewLambda*, as shared.ObneVanViewModel) are out; the in-build ObneVanActivity shares o.ContentView.
 */
class ObneVanViewModel : ViewModel()
