/*
 * Dagger factory that builds a new ConnectionHandler on each get call from a ConnectionService and
 * a ConnectionSettings pulled from their providers.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionCallbackFactory implements Factory {
    private final Provider<ConnectionService> serviceProvider;
    private final Provider<ConnectionSettings> settingsProvider;

    private ConnectionCallbackFactory(Provider<ConnectionService> provider, Provider<ConnectionSettings> provider2) {
        this.serviceProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ConnectionCallbackFactory create(Provider<ConnectionService> provider, Provider<ConnectionSettings> provider2) {
        return new ConnectionCallbackFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call. Whether the service and settings instances are
        // shared across handlers depends on how those providers are scoped.
        ConnectionService service = this.serviceProvider.get();
        ConnectionSettings settings = this.settingsProvider.get();
        return new ConnectionHandler(service, settings);
    }
}
