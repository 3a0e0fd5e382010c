/*
 * A Dagger factory that builds an AlertList from a dependency, a KeyHandler and a ListBuilder.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class AlertListFactory private constructor(
    private val dependencyProvider: Provider<Any>,
    private val keyHandlerProvider: Provider<KeyHandler>,
    private val listViewProvider: Provider<ListBuilder>
) : Factory<Any> {

    /**
     * Builds a new AlertList on every call, passing the providers' values in constructor order.
     */
    override fun get(): Any {
        return AlertList(
            dependencyProvider.get(),
            keyHandlerProvider.get(),
            listViewProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<Any>,
            keyHandlerProvider: Provider<KeyHandler>,
            provider1: Provider<ListBuilder>
        ): AlertListFactory {
            return AlertListFactory(provider, keyHandlerProvider, provider1)
        }
    }
}
