package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Receives the outcome of one request sent through the walletapp HTTP stack: the body read as the
 * response type, or the error, each with the request and the response's meta data.
 */
public interface BackendResponseListener<S, T> {
    Class<T> getResponseType();

    void onSuccess(BackendRequest<S> request, T result, ResponseMetaDTO meta);

    void onError(BackendRequest<S> request, BackendModuleError error, ResponseMetaDTO meta);
}
