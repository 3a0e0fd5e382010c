package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

/**
 * Receives the outcome of one backend request: its response body, an error or a cancellation,
 * each with the response's meta data.
 */
public interface ResponseCallback<T> {
    void onSuccess(T data, ResponseMetaDTO meta);

    void onError(Throwable e, ResponseMetaDTO meta);

    void onCancelled(ResponseMetaDTO meta);
}
