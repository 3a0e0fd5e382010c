/*
 * Dagger factory that builds a new SessionManager from nine providers each time get is called.
 * Instances come only from the static create method, which hands its providers unchanged to the
 * private constructor. get then asks every provider for a value in field order and passes the nine
 * results to the SessionManager constructor, so nothing is cached here.
 */
package o;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionImplBaseFactory implements Factory
{
    /**
     * Two of the providers are typed only as Object, so their values reach the SessionManager
     * constructor with no narrower type known to this factory.
     */
    private final Provider<Object> appContextProvider;
    private final Provider<ConnectionConfig> configProvider;
    private final Provider<SessionStore> storeProvider;
    private final Provider<OwnerRegistry> ownersProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Object> callbackProvider;
    private final Provider<ErrorMessageResolver> errorResolverProvider;
    private final Provider<ServiceConnector> connectorProvider;
    private final Provider<ViewModelStorage> viewModelStoreProvider;
    
    private MediaSessionImplBaseFactory(final Provider<Object> appContextProvider, final Provider<ConnectionConfig> configProvider, final Provider<SessionStore> storeProvider, final Provider<OwnerRegistry> ownersProvider, final Provider<Handler> handlerProvider, final Provider<Object> callbackProvider, final Provider<ErrorMessageResolver> errorResolverProvider, final Provider<ServiceConnector> connectorProvider, final Provider<ViewModelStorage> viewModelStoreProvider) {
        this.appContextProvider = appContextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.ownersProvider = ownersProvider;
        this.handlerProvider = handlerProvider;
        this.callbackProvider = callbackProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.connectorProvider = connectorProvider;
        this.viewModelStoreProvider = viewModelStoreProvider;
    }
    
    /**
     * The argument order must match the constructor and the order used in get, because two
     * parameters share the Provider<Object> type and swapping them would still compile.
     */
    public static MediaSessionImplBaseFactory create(final Provider<Object> appContextProvider, final Provider<ConnectionConfig> configProvider, final Provider<SessionStore> storeProvider, final Provider<OwnerRegistry> ownersProvider, final Provider<Handler> handlerProvider, final Provider<Object> callbackProvider, final Provider<ErrorMessageResolver> errorResolverProvider, final Provider<ServiceConnector> connectorProvider, final Provider<ViewModelStorage> viewModelStoreProvider) {
        return new MediaSessionImplBaseFactory(appContextProvider, configProvider, storeProvider, ownersProvider, handlerProvider, callbackProvider, errorResolverProvider, connectorProvider, viewModelStoreProvider);
    }
    
    @Override
    public Object get() {
        // Each call asks every provider again, so whether dependencies are shared between sessions
        // depends on how those providers are scoped, not on this factory.
        return new SessionManager(this.appContextProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.ownersProvider.get(), this.handlerProvider.get(), this.callbackProvider.get(), this.errorResolverProvider.get(), this.connectorProvider.get(), this.viewModelStoreProvider.get());
    }
}
