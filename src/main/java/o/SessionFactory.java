/*
 * Dagger factory that builds a new ClientSession on every get call from the current values of
 * three injected providers. create is the only way to obtain an instance, since the constructor is
 * private.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {
    private final Provider<SmartphoneNetworkClient> clientProvider;
    private final Provider<MessageHandler> handlerProvider;
    private final Provider<ClientConfig> configProvider;

    private SessionFactory(Provider<SmartphoneNetworkClient> clientProvider, Provider<MessageHandler> handlerProvider, Provider<ClientConfig> configProvider) {
        this.clientProvider = clientProvider;
        this.handlerProvider = handlerProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(Provider<SmartphoneNetworkClient> clientProvider, Provider<MessageHandler> handlerProvider, Provider<ClientConfig> configProvider) {
        return new SessionFactory(clientProvider, handlerProvider, configProvider);
    }

    @Override
    public final Object get() {
        // The providers are read in the order client, handler, config on each call, so each
        // provider's own scoping decides whether instances are shared between sessions.
        SmartphoneNetworkClient smartphoneNetworkClient = this.clientProvider.get();
        MessageHandler messageHandler = this.handlerProvider.get();
        ClientConfig clientConfig = this.configProvider.get();
        return new ClientSession(smartphoneNetworkClient, messageHandler, clientConfig);
    }
}
