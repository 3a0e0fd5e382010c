/*
 * Builds RegistrationPresenter instances for Dagger from seven injected providers, two of them
 * untyped. The private constructor only keeps the providers, so the static create method is the
 * way to obtain a factory. Each call to get then pulls a value from every provider and passes them
 * to the presenter in constructor order.
 */
package o

import dagger.internal.Factory

class RegistrationPresenterFactory private constructor(
        private val contextProvider: javax.inject.Provider<Any>,
        private val backendProvider: javax.inject.Provider<BackendCaller>,
        private val converterProvider: javax.inject.Provider<ResponseConverter>,
        private val validatorProvider: javax.inject.Provider<Validator>,
        private val extrasProvider: javax.inject.Provider<Any>,
        private val ratingProvider: javax.inject.Provider<TextFormatter>,
        private val proxyProvider: javax.inject.Provider<MerchantProxy>
) : Factory {
    /**
     * A new presenter is built on every call; whether the providers return fresh or shared values
     * depends on their own scope.
     */
    override fun get(): Any {
        return RegistrationPresenter(contextProvider.get(), backendProvider.get(), converterProvider.get(), validatorProvider.get(), extrasProvider.get(), ratingProvider.get(), proxyProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(contextProvider: javax.inject.Provider<Any>, backendProvider: javax.inject.Provider<BackendCaller>, converterProvider: javax.inject.Provider<ResponseConverter>, validatorProvider: javax.inject.Provider<Validator>, extrasProvider: javax.inject.Provider<Any>, ratingProvider: javax.inject.Provider<TextFormatter>, proxyProvider: javax.inject.Provider<MerchantProxy>): RegistrationPresenterFactory {
            return RegistrationPresenterFactory(contextProvider, backendProvider, converterProvider, validatorProvider, extrasProvider, ratingProvider, proxyProvider)
        }
    }
}
