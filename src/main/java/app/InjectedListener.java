package app;

/** Hears how a registration call ended (app.ApiCallback through app.ListenerHolder). */
public interface InjectedListener {
    void onAccountLocked();

    void onInvalidInput(int code);

    void onApiError(int code);

    void onUnauthorized();

    void onServiceUnavailable();

    void onGenericError();

    void onNetworkError();
}
