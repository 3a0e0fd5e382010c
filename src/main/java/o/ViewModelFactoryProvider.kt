/*
 * A Dagger factory. On every call, get() calls get() on both stored providers and passes the
 * results to invoke. The constructor is private, so instances come only from the static
 * extraCallbackWithResult.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class ViewModelFactoryProvider private constructor(
    private val viewModelFactory: Provider<PlaybackStateCompatApi22>,
    private val fragmentProvider: Provider<onEvent>
) : Factory {

    override fun get(): Any {
        return invoke(viewModelFactory.get(), fragmentProvider.get())
    }

    companion object {
        @JvmStatic
        fun extraCallbackWithResult(
            viewModelFactory: Provider<PlaybackStateCompatApi22>,
            fragmentProvider: Provider<onEvent>
        ): ViewModelFactoryProvider {
            return ViewModelFactoryProvider(
                viewModelFactory,
                fragmentProvider)
        }
    }
}
