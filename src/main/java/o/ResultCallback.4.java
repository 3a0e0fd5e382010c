/*
 * Receives either a typed result or an error, each with response metadata; shouldRetry returns
 * true unless an implementation overrides it.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

public interface ResultCallback<T> {
    void onError(ResponseMetaDTO responseMetaDTO);

    void onError(Throwable th, ResponseMetaDTO responseMetaDTO);

    void onSuccess(T t, ResponseMetaDTO responseMetaDTO);

    default boolean shouldRetry() {
        return true;
    }
}
