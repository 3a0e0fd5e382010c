package common;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

/**
 * The outcome of a white-label backend request: its answer, an error (no answer or an error
 * answer), or a failure that carries only the response's meta data.
 */
public interface BackendCallback {
    void onSuccess(Object result, ResponseMetaDTO dto);

    void onError(Throwable e, ResponseMetaDTO dto);

    void onFailure(ResponseMetaDTO dto);
}
