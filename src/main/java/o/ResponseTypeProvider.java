package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Routes a backend reply of type T, or an error, with its BackendRequest of S and the response
 * metadata.
 */
public interface ResponseTypeProvider<S, T> {

    Class<T> getResponseType();

    void onSuccess(BackendRequest<S> commoncallback, T response, ResponseMetaDTO meta);

    void onError(BackendRequest<S> commoncallback, BackendModuleError backendmoduleerror, ResponseMetaDTO meta);
}
