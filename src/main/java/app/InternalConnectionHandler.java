package app;

/** What app.InternalConnectionHandlerFactory makes over the session manager and callback bridge it is given. */
public final class InternalConnectionHandler {
    public final SessionManager sessionManager;
    public final ConnectionCallbackBridge callbackBridge;

    public InternalConnectionHandler(SessionManager sessionManager, ConnectionCallbackBridge callbackBridge) {
        this.sessionManager = sessionManager;
        this.callbackBridge = callbackBridge;
    }
}
