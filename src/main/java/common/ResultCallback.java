package common;

/**
 * The outcome of a backend request: its result, or the error it failed with.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable t);
}
