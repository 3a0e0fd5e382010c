/*
 * A Dagger factory that builds a BackendGateway from two untyped providers.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class BackendGatewayFactory private constructor(
    private val firstDependencyProvider: Provider<Any>,
    private val secondDependencyProvider: Provider<Any>
) : Factory<Any> {

    /**
     * Each call builds a new gateway. The first constructor argument comes from the provider
     * passed first to create.
     */
    override fun get(): Any {
        return BackendGateway(
            firstDependencyProvider.get(),
            secondDependencyProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<Any>,
            firstProvider: Provider<Any>
        ): BackendGatewayFactory {
            return BackendGatewayFactory(provider, firstProvider)
        }
    }
}
