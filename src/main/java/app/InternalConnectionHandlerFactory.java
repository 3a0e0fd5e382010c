/*
 * Supplies a new InternalConnectionHandler on every get call. The handler is built from a
 * SessionManager and a ConnectionCallbackBridge, each taken from a Provider passed to create.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalConnectionHandlerFactory implements Factory {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ConnectionCallbackBridge> callbackBridgeProvider;

    private InternalConnectionHandlerFactory(Provider<SessionManager> sessionManagerProvider, Provider<ConnectionCallbackBridge> callbackBridgeProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.callbackBridgeProvider = callbackBridgeProvider;
    }

    /**
     * The only way to build the factory, since the constructor is private.
     */
    public static InternalConnectionHandlerFactory create(Provider<SessionManager> sessionManagerProvider, Provider<ConnectionCallbackBridge> callbackBridgeProvider) {
        return new InternalConnectionHandlerFactory(sessionManagerProvider, callbackBridgeProvider);
    }

    @Override
    public final Object get() {
        // Both Providers are asked on every call, session manager first.
        return new InternalConnectionHandler(this.sessionManagerProvider.get(), this.callbackBridgeProvider.get());
    }
}
