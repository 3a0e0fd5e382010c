/*
 * Supplies the untyped scheme backend service factory for unauthorized calls. It takes the same
 * five inputs as the authorized variant but delegates to
 * NetworkingModule.provideUnauthorizedSchemeBackendServiceFactory. On each get, provideInstance
 * reads the configuration, an untyped object, the context, the session-expired listener and the
 * backend service options in that order and forwards them. The result is typed Object and must be
 * cast by consumers; null is rejected with a NullPointerException.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.BackendServiceOptions;
import common.SchemeBackendServiceConfiguration;
import common.SessionExpiredListener;

public final class NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory implements Factory<Object> {
    private final Provider<SchemeBackendServiceConfiguration> listenerProvider;

    /**
     * Untyped provider whose value becomes the oAuth2ServiceFactory argument. The compiler cannot
     * catch a wrongly bound object here.
     */
    private final Provider<Object> objectProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SessionExpiredListener> disconnectProvider;

    private final Provider<BackendServiceOptions> viewProvider;

    public NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory(
            Provider<SchemeBackendServiceConfiguration> listenerProvider,
            Provider<Object> objectProvider,
            Provider<Context> contextProvider,
            Provider<SessionExpiredListener> disconnectProvider,
            Provider<BackendServiceOptions> viewProvider) {
        this.listenerProvider = listenerProvider;
        this.objectProvider = objectProvider;
        this.contextProvider = contextProvider;
        this.disconnectProvider = disconnectProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        // Routes through provideInstance, so calling either method re-reads all five providers and
        // runs the module method again.
        return provideInstance();
    }

    public Object provideInstance() {
        return provideUnauthorizedSchemeBackendServiceFactory(
                listenerProvider.get(), objectProvider.get(), contextProvider.get(), disconnectProvider.get(), viewProvider.get());
    }

    public static NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory create(
            Provider<SchemeBackendServiceConfiguration> listenerProvider,
            Provider<Object> objectProvider,
            Provider<Context> contextProvider,
            Provider<SessionExpiredListener> disconnectProvider,
            Provider<BackendServiceOptions> viewProvider) {
        return new NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory(
                listenerProvider, objectProvider, contextProvider, disconnectProvider, viewProvider);
    }

    /**
     * Static so that component code can provide the service factory without an instance of this
     * class; the five arguments are forwarded in the same order they are received.
     */
    public static Object provideUnauthorizedSchemeBackendServiceFactory(
            SchemeBackendServiceConfiguration listener,
            Object oAuth2ServiceFactory,
            Context context,
            SessionExpiredListener sessionExpiredListener,
            BackendServiceOptions view) {
        Object provided =
                NetworkingModule.provideUnauthorizedSchemeBackendServiceFactory(
                        listener, oAuth2ServiceFactory, context, sessionExpiredListener, view);
        // Rejects null at provision time with the standard message. Because the binding is typed
        // Object, a null that got past this point would only fail when a consumer used it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
