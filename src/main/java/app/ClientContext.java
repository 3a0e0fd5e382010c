package app;

/** What the user-on-file module's requests are sent through: the walletapp library's backend service. */
public final class ClientContext {
    public final BackendService appContext;

    public ClientContext(BackendService appContext) {
        this.appContext = appContext;
    }
}
