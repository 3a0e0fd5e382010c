package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

/**
 * The outcome of a white-label backend request with a typed answer: the answer, an error, or an
 * empty answer, each with the response's meta data.
 */
public interface BackendCallback<T> {
    void onSuccess(T response, ResponseMetaDTO meta);

    void onError(Throwable error, ResponseMetaDTO meta);

    /** An empty answer; callbacks that name it onFailure get it there. */
    default void onEmptyResult(ResponseMetaDTO meta) {
        onFailure(meta);
    }

    /** The empty answer under the name some callbacks give it. */
    default void onFailure(ResponseMetaDTO meta) {
    }

    /**
     * Whether an error reaches the caller; a callback that can answer from a stored copy says no.
     */
    default boolean propagatesErrors() {
        return true;
    }
}
