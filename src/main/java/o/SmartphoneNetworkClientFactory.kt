/*
 * Builds a SmartphoneNetworkClient from three providers. get reads every provider again on each
 * call and returns a new client, so nothing is cached here. The private constructor leaves create
 * as the only way to obtain a factory.
 */
package o

import app.ServiceLocator as ServiceContainer
import dagger.internal.Factory
import javax.inject.Provider

class SmartphoneNetworkClientFactory private constructor(
    private val navigationTargetProvider: Provider<Any>,
    private val channelTargetProvider: Provider<Any>,
    private val serviceContainerProvider: Provider<ServiceContainer>,
) : Factory<SmartphoneNetworkClient> {
    override fun get(): SmartphoneNetworkClient {
        return SmartphoneNetworkClient(
            navigationTarget = navigationTargetProvider.get(),
            channelTarget = channelTargetProvider.get(),
            sdkClient = serviceContainerProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            navigationTargetProvider: Provider<Any>,
            channelTargetProvider: Provider<Any>,
            serviceContainerProvider: Provider<ServiceContainer>,
        ): SmartphoneNetworkClientFactory =
            SmartphoneNetworkClientFactory(navigationTargetProvider, channelTargetProvider, serviceContainerProvider)
    }
}
