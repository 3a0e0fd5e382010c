/*
 * Supplies the untyped scheme backend service factory. On each get, provideInstance reads five
 * providers in order: the configuration, an untyped object, the context, the session-expired
 * listener and the backend service options. It passes them to the static
 * NetworkingModule.provideSchemeBackendServiceFactory. The binding is typed Object, so consumers
 * cast the result themselves. A null result is rejected with a NullPointerException.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.BackendServiceOptions;
import common.SchemeBackendServiceConfiguration;
import common.SessionExpiredListener;

public final class NetworkingModule_ProvideSchemeBackendServiceFactoryFactory implements Factory<Object> {
    private final Provider<SchemeBackendServiceConfiguration> listenerProvider;

    /**
     * Untyped provider whose value becomes the oAuth2ServiceFactory argument; nothing in this
     * class checks its type.
     */
    private final Provider<Object> objectProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SessionExpiredListener> disconnectProvider;

    private final Provider<BackendServiceOptions> viewProvider;

    public NetworkingModule_ProvideSchemeBackendServiceFactoryFactory(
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
        // Delegates to provideInstance, so the provision can also be triggered directly on an
        // instance. Both paths re-read all five providers on every call.
        return provideInstance();
    }

    public Object provideInstance() {
        return provideSchemeBackendServiceFactory(
                listenerProvider.get(), objectProvider.get(), contextProvider.get(), disconnectProvider.get(), viewProvider.get());
    }

    public static NetworkingModule_ProvideSchemeBackendServiceFactoryFactory create(
            Provider<SchemeBackendServiceConfiguration> listenerProvider,
            Provider<Object> objectProvider,
            Provider<Context> contextProvider,
            Provider<SessionExpiredListener> disconnectProvider,
            Provider<BackendServiceOptions> viewProvider) {
        return new NetworkingModule_ProvideSchemeBackendServiceFactoryFactory(
                listenerProvider, objectProvider, contextProvider, disconnectProvider, viewProvider);
    }

    public static Object provideSchemeBackendServiceFactory(
            SchemeBackendServiceConfiguration listener,
            Object oAuth2ServiceFactory,
            Context context,
            SessionExpiredListener sessionExpiredListener,
            BackendServiceOptions view) {
        Object provided =
                NetworkingModule.provideSchemeBackendServiceFactory(
                        listener, oAuth2ServiceFactory, context, sessionExpiredListener, view);
        // A null from the module stops injection here with the standard message. Otherwise null
        // would flow into an Object-typed binding, where no cast would catch it until a consumer
        // used it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
