/*
 * Supplies a SchemeBackendServiceConfiguration through the static
 * NetworkingModule.provideSchemeBackendServiceConfiguration. On every get it reads the five
 * providers in a fixed order and hands their values to that method. Whether an argument is shared
 * or newly created depends on the bindings behind each provider, not on this class. A null result
 * from the module becomes a NullPointerException, so callers of get never receive null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.RedirectSchemeService;
import common.SchemeBackendServiceConfiguration;
import common.SessionExpiredListener;

public final class NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory implements Factory<SchemeBackendServiceConfiguration> {
    /**
     * The three untyped providers map by position to the melrivel, oauth2 and backend token service
     * factory arguments; their order must match the module method.
     */
    private final Provider<Object> firstProvider;
    private final Provider<Object> secondProvider;
    private final Provider<Object> thirdProvider;
    /**
     * Supplies the session-expired listener that is passed fourth to the module method.
     */
    private final Provider<SessionExpiredListener> disconnectProvider;
    /**
     * Supplies the redirect scheme service that is passed fifth and last to the module method.
     */
    private final Provider<RedirectSchemeService> styleableProvider;

    public NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory(Provider<Object> firstProvider,
                                                                            Provider<Object> secondProvider,
                                                                            Provider<Object> thirdProvider,
                                                                            Provider<SessionExpiredListener> disconnectProvider,
                                                                            Provider<RedirectSchemeService> styleableProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.disconnectProvider = disconnectProvider;
        this.styleableProvider = styleableProvider;
    }

    @Override
    public SchemeBackendServiceConfiguration get() {
        // Java evaluates the arguments left to right, so the providers are queried first to fifth.
        // If one of them throws, the later providers are not called and no configuration is built.
        return provideSchemeBackendServiceConfiguration(
                firstProvider.get(), secondProvider.get(), thirdProvider.get(), disconnectProvider.get(), styleableProvider.get()
        );
    }

    public static NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory create(Provider<Object> firstProvider,
                                                                                          Provider<Object> secondProvider,
                                                                                          Provider<Object> thirdProvider,
                                                                                          Provider<SessionExpiredListener> disconnectProvider,
                                                                                          Provider<RedirectSchemeService> styleableProvider) {
        return new NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory(
                firstProvider, secondProvider, thirdProvider, disconnectProvider, styleableProvider
        );
    }

    /**
     * Static so that wiring code can reuse the null check without a factory instance. Nothing here
     * checks the types of the three Object parameters; they go to the module method exactly as
     * received.
     */
    public static SchemeBackendServiceConfiguration provideSchemeBackendServiceConfiguration(Object melrivelServiceFactory,
                                                                                             Object oauth2ServiceFactory,
                                                                                             Object backendTokenServiceFactory,
                                                                                             SessionExpiredListener sessionExpiredListener,
                                                                                             RedirectSchemeService redirectSchemeService) {
        SchemeBackendServiceConfiguration provided = NetworkingModule.provideSchemeBackendServiceConfiguration(
                melrivelServiceFactory, oauth2ServiceFactory, backendTokenServiceFactory, sessionExpiredListener, redirectSchemeService
        );
        // A null from the module fails here, at provision time, rather than later as a
        // NullPointerException inside whatever injected the configuration.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (SchemeBackendServiceConfiguration) provided;
    }
}
