/*
 * Dagger factory for ServiceBundle that holds one provider per constructor argument. get asks each
 * provider for a value on every call and builds a new bundle, so no instance is cached here.
 * create builds a bundle from values the caller already has.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<RouteHandler> routeHandlerProvider;
    private final Provider<StateStore> stateStoreProvider;
    private final Provider<RemoteProxy> remoteProxyProvider;
    private final Provider<ResourceLoader> resourceLoaderProvider;
    private final Provider<Object> valueProvider;

    /**
     * Parameters follow ServiceBundle's constructor order rather than the field declaration order,
     * so keep the two aligned when adding a dependency.
     */
    public ServiceBundleFactory(Provider<ConfigSource> configSourceProvider, Provider<AuthManager> authManagerProvider, Provider<RouteHandler> routeHandlerProvider, Provider<StateStore> stateStoreProvider, Provider<ResourceLoader> resourceLoaderProvider, Provider<Object> valueProvider, Provider<RemoteProxy> remoteProxyProvider) {
        this.configSourceProvider = configSourceProvider;
        this.authManagerProvider = authManagerProvider;
        this.routeHandlerProvider = routeHandlerProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.resourceLoaderProvider = resourceLoaderProvider;
        this.valueProvider = valueProvider;
        this.remoteProxyProvider = remoteProxyProvider;
    }

    /**
     * Static path for callers that already hold every dependency; no providers are involved.
     */
    public static ServiceBundle create(ConfigSource configSource, AuthManager authManager, RouteHandler routeHandler, StateStore stateStore, ResourceLoader resourceLoader, Object value, RemoteProxy remoteProxy) {
        return new ServiceBundle(configSource, authManager, routeHandler, stateStore, resourceLoader, value, remoteProxy);
    }

    /**
     * Each provider is called once per call, in constructor-argument order.
     */
    @Override
    public final Object get() {
        return new ServiceBundle(this.configSourceProvider.get(), this.authManagerProvider.get(), this.routeHandlerProvider.get(), this.stateStoreProvider.get(), this.resourceLoaderProvider.get(), this.valueProvider.get(), this.remoteProxyProvider.get());
    }
}
