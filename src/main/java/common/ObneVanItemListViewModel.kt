package common

import androidx.lifecycle.ViewModel

/**
 * The MELRIVEL ID list pages' view model, a key of ViewModelModule (bound for [ObneVanItem]). No screen in the
 * tree takes it: the in-build list pages (o.IdItemListScreen) are built from the shared form.
 */
class ObneVanItemListViewModel<T> : ViewModel()
