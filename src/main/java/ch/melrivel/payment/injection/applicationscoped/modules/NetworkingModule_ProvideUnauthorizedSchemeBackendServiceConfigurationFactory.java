/*
 * Supplies the SchemeBackendServiceConfiguration for unauthorized calls. It takes the same five
 * inputs as the authorized configuration factory but delegates to
 * NetworkingModule.provideUnauthorizedSchemeBackendServiceConfiguration. On each get it reads the
 * three untyped service factories, the session-expired listener and the redirect scheme service in
 * declaration order and forwards them unchanged. Which instances arrive depends on the bindings
 * behind the providers. This class only fixes the order of the reads and refuses a null result
 * with a NullPointerException.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.RedirectSchemeService;
import common.SchemeBackendServiceConfiguration;
import common.SessionExpiredListener;

public final class NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory implements Factory<SchemeBackendServiceConfiguration> {
    /**
     * The three untyped providers map by position to the melrivel, oauth2 and backend token service
     * factory arguments; swapping them would compile and still pass the wrong objects.
     */
    private final Provider<Object> firstProvider;
    private final Provider<Object> secondProvider;
    private final Provider<Object> thirdProvider;
    /**
     * Supplies the session-expired listener passed fourth; it is read again on every get.
     */
    private final Provider<SessionExpiredListener> disconnectProvider;
    /**
     * Supplies the redirect scheme service passed as the fifth and last argument.
     */
    private final Provider<RedirectSchemeService> styleableProvider;

    public NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory(Provider<Object> firstProvider,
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
        // Reads the providers left to right in a single expression. An exception from any provider
        // ends the call before the module method runs.
        return provideUnauthorizedSchemeBackendServiceConfiguration(
                firstProvider.get(), secondProvider.get(), thirdProvider.get(), disconnectProvider.get(), styleableProvider.get()
        );
    }

    public static NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory create(Provider<Object> firstProvider,
                                                                                                      Provider<Object> secondProvider,
                                                                                                      Provider<Object> thirdProvider,
                                                                                                      Provider<SessionExpiredListener> disconnectProvider,
                                                                                                      Provider<RedirectSchemeService> styleableProvider) {
        return new NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory(
                firstProvider, secondProvider, thirdProvider, disconnectProvider, styleableProvider
        );
    }

    /**
     * Static entry point that carries the null check, so component code can provide the
     * configuration without constructing this factory. The Object parameters reach the module
     * method unconverted.
     */
    public static SchemeBackendServiceConfiguration provideUnauthorizedSchemeBackendServiceConfiguration(Object melrivelServiceFactory,
                                                                                                         Object oauth2ServiceFactory,
                                                                                                         Object backendTokenServiceFactory,
                                                                                                         SessionExpiredListener sessionExpiredListener,
                                                                                                         RedirectSchemeService redirectSchemeService) {
        SchemeBackendServiceConfiguration provided = NetworkingModule.provideUnauthorizedSchemeBackendServiceConfiguration(
                melrivelServiceFactory, oauth2ServiceFactory, backendTokenServiceFactory, sessionExpiredListener, redirectSchemeService
        );
        // The module method is treated as non-nullable. A null is therefore reported here, at
        // provision time, instead of surfacing later as a failure in a consumer of the
        // configuration.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (SchemeBackendServiceConfiguration) provided;
    }
}
