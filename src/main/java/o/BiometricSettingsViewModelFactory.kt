/*
 * Builds a BiometricSettingsViewModel by taking one instance from each of five injected providers
 * and passing them to its constructor in the same order. The constructor is private, so instances
 * are made only through create. Each get call asks every provider again, so whether the parts are
 * shared or new is up to the providers.
 */
package o

import androidx.biometric.BiometricManager
import javax.inject.Provider

/**
 * Creates a [BiometricSettingsViewModel] from the injected providers.
 */
class BiometricSettingsViewModelFactory
private constructor(
    private val objectProvider: Provider<Any>,
    private val apiProvider: Provider<StorageFacade>,
    private val proxyProvider: Provider<SecurityService>,
    private val ownersProvider: Provider<AppSettings>,
    private val managerProvider: Provider<BiometricManager>
) : DependencyFactory<Any> {

    // Returns Any to fit DependencyFactory<Any>, so callers cast the result to the view model
    // type.
    override fun get(): Any {
        val objectClass = objectProvider.get()
        val api = apiProvider.get()
        val proxy = proxyProvider.get()
        val settings = ownersProvider.get()
        val manager = managerProvider.get()
        return BiometricSettingsViewModel(objectClass, api, proxy, settings, manager)
    }

    companion object {
        @JvmStatic
        fun create(objectProvider: Provider<Any>,
                      apiProvider: Provider<StorageFacade>,
                      proxyProvider: Provider<SecurityService>,
                      ownersProvider: Provider<AppSettings>,
                      managerProvider: Provider<BiometricManager>): BiometricSettingsViewModelFactory {
            return BiometricSettingsViewModelFactory(objectProvider, apiProvider, proxyProvider, ownersProvider, managerProvider)
        }
    }

}
