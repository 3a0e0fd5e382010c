package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

/**
 * The outcome of a request that creates a financial account: failed, answered without the account,
 * or the account created.
 */
public interface RequestCallback {
    void onRequestFailed(Throwable throwable, ResponseMetaDTO responseMetaDTO);

    void onRequestSucceeded(ResponseMetaDTO responseMetaDTO);

    void onAccountCreated(Object receiver, ResponseMetaDTO responseMetaDTO);
}
