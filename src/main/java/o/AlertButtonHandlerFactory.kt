/*
 * A Dagger factory that builds an AlertButtonHandler from three providers and returns it as Any.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class AlertButtonHandlerFactory private constructor(
    private val alertButtonHandlerCallbackProvider: Provider<Any>,
    private val preferencesProvider: Provider<AppPreferences>,
    private val whitelabelPreferencesProvider: Provider<WhitelabelPreferences>
) : Factory<Any> {

    /**
     * Each call asks every provider again and builds a new handler, so nothing is cached here. The
     * first provider's value becomes the handler's backend.
     */
    override fun get(): Any {
        return AlertButtonHandler(
            alertButtonHandlerCallbackProvider.get(),
            preferencesProvider.get(),
            whitelabelPreferencesProvider.get()
        )
    }

    companion object {
        /**
         * This is the only way to construct the factory, since the constructor is private.
         */
        @JvmStatic
        fun create(
            provider: Provider<Any>,
            SharedPreferencesProvider: Provider<AppPreferences>,
            whitelabelPreferencesProvider: Provider<WhitelabelPreferences>
        ): AlertButtonHandlerFactory {
            return AlertButtonHandlerFactory(
                provider,
                SharedPreferencesProvider,
                whitelabelPreferencesProvider
            )
        }
    }
}
