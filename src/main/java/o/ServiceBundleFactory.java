package o;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ServiceBundle from its providers on each call to get.
 */
public final class ServiceBundleFactory implements Factory {
    private Provider<AuthManager> authManagerProvider;
    private Provider<ConfigSource> configSourceProvider;
    private Provider<RouteHandler> routeHandlerProvider;
    private Provider<StateStore> stateStoreProvider;
    private Provider<RemoteProxy> remoteProxyProvider;
    private Provider<ResourceLoader> resourceLoaderProvider;
    private Provider<Object> valueProvider;

    /**
     * Note that the argument order differs from the fields; the constructor takes config source
     * first and the remote proxy last.
     */
    public static ServiceBundle create(ConfigSource configSource, AuthManager authManager, RouteHandler routeHandler, StateStore stateStore, ResourceLoader resourceLoader, Object value, RemoteProxy remoteProxy) {
        return new ServiceBundle(configSource, authManager, routeHandler, stateStore, resourceLoader, value, remoteProxy);
    }

    @Override
    public final Object get() {
        // A new bundle is created on every call, fetching each dependency from its provider.
        return new ServiceBundle(this.configSourceProvider.get(), this.authManagerProvider.get(), this.routeHandlerProvider.get(), this.stateStoreProvider.get(), this.resourceLoaderProvider.get(), this.valueProvider.get(), this.remoteProxyProvider.get());
    }
}
