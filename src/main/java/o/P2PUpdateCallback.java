/*
 * Adapts a BackendResponseListener to a ResultCallback for peer-to-peer status updates. Success
 * casts the response object to P2PUpdateStatusResponse, and errors pass the backend error through.
 * The request and metadata arguments are ignored.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class P2PUpdateCallback implements BackendResponseListener {
    private ResultCallback<P2PUpdateStatusResponse> callback;

    P2PUpdateCallback(ResultCallback<P2PUpdateStatusResponse> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BackendRequest request, Object obj, ResponseMetaDTO responseMetaDTO) {
        this.callback.onSuccess((P2PUpdateStatusResponse) obj);
    }

    @Override
    public final Class<P2PUpdateStatusResponse> getResponseType() {
        // Names the response class the backend layer is asked for. onSuccess casts to this same
        // class.
        return P2PUpdateStatusResponse.class;
    }

    @Override
    public final void onError(BackendRequest request, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        this.callback.onError(backendModuleError);
    }
}
