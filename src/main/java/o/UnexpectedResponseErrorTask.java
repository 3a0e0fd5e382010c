/*
 * Runnable that reports an exception to a BackendResponseListener as a
 * BackendModuleUnexpectedResponseError for a given request and response metadata. The constructor
 * only stores its four arguments; run checks them and makes one onError call on whatever thread
 * runs it.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;
import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedResponseErrorTask implements Runnable {
    private BackendResponseListener callback;
    /**
     * Holds the BackendRequest passed as request to the constructor; it is the request reported in
     * onError.
     */
    private BackendRequest callbackExecutor;
    private Exception exception;
    private ResponseMetaDTO responseMeta;

    public UnexpectedResponseErrorTask(BackendResponseListener callback, BackendRequest request, Exception exc, ResponseMetaDTO responseMetaDTO) {
        this.callback = callback;
        this.callbackExecutor = request;
        this.exception = exc;
        this.responseMeta = responseMetaDTO;
    }

    @Override
    public final void run() {
        BackendResponseListener callback = this.callback;
        BackendRequest request = this.callbackExecutor;
        Exception exc = this.exception;
        ResponseMetaDTO responseMetaDTO = this.responseMeta;
        // All four values must be non-null; a null throws here, and onError is then not called.
        Intrinsics.checkNotNullParameter(callback, "");
        Intrinsics.checkNotNullParameter(request, "");
        Intrinsics.checkNotNullParameter(exc, "");
        Intrinsics.checkNotNullParameter(responseMetaDTO, "");
        callback.onError(request, (BackendModuleError) new BackendModuleUnexpectedResponseError(exc), responseMetaDTO);
    }
}
