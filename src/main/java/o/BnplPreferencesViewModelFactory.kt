/*
 * Builds a BnplPreferencesViewModel from three injected providers, reading each once per get call
 * and passing the results to the constructor in order. The constructor is private, so create is
 * the only way to make the factory.
 */
package o

import javax.inject.Provider

/**
 * Creates a [BnplPreferencesViewModel] from the injected providers.
 */
class BnplPreferencesViewModelFactory
private constructor(
    private val repositoryProvider: Provider<BnplPreferencesRepository>,
    private val parcelProvider: Provider<FeatureParams>,
    private val disconnectProvider: Provider<SubscriptionService>
) : DependencyFactory<Any> {

    // Nothing is cached, so every call builds a new view model.
    override fun get(): Any {
        val messenger = repositoryProvider.get()
        val params = parcelProvider.get()
        val subscriptionManager = disconnectProvider.get()
        return BnplPreferencesViewModel(messenger, params, subscriptionManager)
    }

    companion object {
        @JvmStatic
        fun create(repositoryProvider: Provider<BnplPreferencesRepository>,
                              parcelProvider: Provider<FeatureParams>,
                              disconnectProvider: Provider<SubscriptionService>): BnplPreferencesViewModelFactory {
            return BnplPreferencesViewModelFactory(repositoryProvider, parcelProvider, disconnectProvider)
        }
    }


}
