/*
 * Contract for building a ViewModel of type T from a given SavedStateHandle.
 */
package ch.melrivel.payment.injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {

    fun create(handle: SavedStateHandle): T
}
