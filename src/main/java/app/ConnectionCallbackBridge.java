package app;

/** Hands connection callbacks to an app.InternalConnectionHandler (app.InternalConnectionHandlerFactory); no members named. */
public interface ConnectionCallbackBridge {
}
