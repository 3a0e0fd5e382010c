/*
 * Builds a TransitionSpec on demand from ten injected providers, one for each constructor
 * argument. The constructor is private, so instances come only through the static create method,
 * which passes its arguments straight through in the same order. Each get call asks every provider
 * afresh, so whether specs share parts depends on those providers.
 */
package o

import javax.inject.Provider

class TransitionSpecFactory private constructor(
    private val sizeProvider: Provider<TransitionSize>,
    private val nextProvider: Provider<TransitionNext>,
    private val proxyProvider: Provider<TransitionProxy>,
    private val defProvider: Provider<TransitionDef>,
    private val modeProvider: Provider<TransitionMode>,
    private val durationProvider: Provider<TransitionDuration>,
    private val callbackProvider: Provider<ConnectionResponseCallback>,
    private val ownersProvider: Provider<TransitionOwners>,
    private val compatProvider: Provider<TransitionCompat>,
    private val queueProvider: Provider<TransitionQueue>
) : Provider<TransitionSpec> {
    /**
     * Calls each provider's get in argument order; any exception from a provider escapes this
     * method and no spec is returned.
     */
    override fun get(): TransitionSpec {
        return TransitionSpec(
            sizeProvider.get(),
            nextProvider.get(),
            proxyProvider.get(),
            defProvider.get(),
            modeProvider.get(),
            durationProvider.get(),
            callbackProvider.get(),
            ownersProvider.get(),
            compatProvider.get(),
            queueProvider.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers, not only through the
         * Companion object.
         */
        @JvmStatic
        fun create(
            sizeProvider: Provider<TransitionSize>,
            nextProvider: Provider<TransitionNext>,
            proxyProvider: Provider<TransitionProxy>,
            defProvider: Provider<TransitionDef>,
            modeProvider: Provider<TransitionMode>,
            durationProvider: Provider<TransitionDuration>,
            callbackProvider: Provider<ConnectionResponseCallback>,
            ownersProvider: Provider<TransitionOwners>,
            compatProvider: Provider<TransitionCompat>,
            queueProvider: Provider<TransitionQueue>
        ): TransitionSpecFactory {
            // Nothing is checked here; the providers are stored as given and are first used when
            // get runs.
            return TransitionSpecFactory(
                sizeProvider,
                nextProvider,
                proxyProvider,
                defProvider,
                modeProvider,
                durationProvider,
                callbackProvider,
                ownersProvider,
                compatProvider,
                queueProvider,
            )
        }
    }
}
