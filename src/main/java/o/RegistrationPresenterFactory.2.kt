/*
 * Dagger-style factory that builds a fresh RegistrationDependencies on each get call from five
 * providers, resolving them in constructor order. Instances come only through create, since the
 * constructor is private. The session store provider is kept as a constructor property, while the
 * other four are assigned in the init block; both forms end up as private fields read by get.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class RegistrationPresenterFactory private constructor(private val sessionStoreProvider: Provider<SessionStore>, registrationApiProvider: Provider<RegistrationApi>, configStoreProvider: Provider<ConfigStore>, analyticsTrackerProvider: Provider<AnalyticsTracker>, resourceLoaderProvider: Provider<ResourceLoader>) : Factory<RegistrationDependencies> {

    private val registrationApiProvider: Provider<RegistrationApi>

    private val configStoreProvider: Provider<ConfigStore>

    private val analyticsTrackerProvider: Provider<AnalyticsTracker>

    private val resourceLoaderProvider: Provider<ResourceLoader>

    init {

        this.registrationApiProvider = registrationApiProvider
        this.configStoreProvider = configStoreProvider
        this.analyticsTrackerProvider = analyticsTrackerProvider
        this.resourceLoaderProvider = resourceLoaderProvider
    }

    /**
     * Each call resolves every provider again, so whether the parts are shared is decided by the
     * providers, not by this factory.
     */
    override operator fun get(): RegistrationDependencies {
        return RegistrationDependencies(sessionStoreProvider.get(), registrationApiProvider.get(), configStoreProvider.get(), analyticsTrackerProvider.get(), resourceLoaderProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(sessionStoreProvider: Provider<SessionStore>, registrationApiProvider: Provider<RegistrationApi>, configStoreProvider: Provider<ConfigStore>, analyticsTrackerProvider: Provider<AnalyticsTracker>, resourceLoaderProvider: Provider<ResourceLoader>): RegistrationPresenterFactory {
            return RegistrationPresenterFactory(sessionStoreProvider, registrationApiProvider, configStoreProvider, analyticsTrackerProvider, resourceLoaderProvider)
        }
    }
}
