package o;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class P2PUpdateCallback implements ResponseHandler {
    private ResultCallback<P2PUpdateStatusResponse> callback;

    P2PUpdateCallback(ResultCallback<P2PUpdateStatusResponse> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(BackendRequest request, Object obj, ResponseMetaDTO responseMetaDTO) {
        this.callback.onSuccess((P2PUpdateStatusResponse) obj);
    }

    @Override
    public final Class<P2PUpdateStatusResponse> responseType() {
        return P2PUpdateStatusResponse.class;
    }

    @Override
    public final void onFailure(BackendRequest request, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        this.callback.onError(backendModuleError);
    }
}
