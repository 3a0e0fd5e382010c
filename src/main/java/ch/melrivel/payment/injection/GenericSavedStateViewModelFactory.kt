/*
 * Adapts a ViewModelAssistedFactory to the saved-state factory API. Each create call passes the
 * framework's SavedStateHandle to the assisted factory and casts the result.
 */
package ch.melrivel.payment.injection

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class GenericSavedStateViewModelFactory<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The key and modelClass are ignored, so this factory only ever yields V.
        val viewModel = viewModelFactory.create(handle)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
