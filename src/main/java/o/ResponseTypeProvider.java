package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Routes a backend reply of type T, or an error, to a CommonCallback of S, with the response
 * metadata.
 */
public interface ResponseTypeProvider<S, T> {

    Class<T> getResponseType();

    void onSuccess(CommonCallback<S> commoncallback, T response, ResponseMetaDTO meta);

    void onError(CommonCallback<S> commoncallback, BackendModuleError backendmoduleerror, ResponseMetaDTO meta);
}
