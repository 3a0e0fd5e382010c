/*
 * Creates ViewModels from an injected map of class-to-provider entries. It tries an exact class
 * lookup first, then falls back to the first registered subclass of the requested type in map
 * iteration order.
 */
package ch.melrivel.payment.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            // No exact match: use the first registered class the requested one is assignable from
            creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            // With neither an exact nor a subclass match, the call fails here instead of returning
            // null.
            if (creator == null) {
                throw IllegalArgumentException("unknown model class $modelClass")
            }
        }

        @Suppress("UNCHECKED_CAST")
        return try {
            creator.get() as T
        } catch (e: Exception) {
            // Provider failures are rethrown wrapped in RuntimeException. Because the cast above
            // is unchecked, a provider of the wrong type only fails later at the caller.
            throw RuntimeException(e)
        }
    }
}
