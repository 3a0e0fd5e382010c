/*
 * Adapts a backend response listener to a CancellationDelegate. It declares
 * CancelUofRegistrationStatusResponse as its expected response type. On success it passes only the
 * response's order state to the delegate, and on failure it forwards the backend error unchanged.
 */
package o;

import ch.melrivel.scheme.sdk.model.CancelUofRegistrationStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class CancelResponseCallback implements BackendResponseListener {
    private CancellationDelegate callback;

    @Override
    public final Class<CancelUofRegistrationStatusResponse> getResponseType() {
        return CancelUofRegistrationStatusResponse.class;
    }

    CancelResponseCallback(CancellationDelegate delegate) {
        this.callback = delegate;
    }

    @Override
    public final void onSuccess(BackendRequest request, Object obj, ResponseMetaDTO responseMetaDTO) {
        // A body of any other type fails here with ClassCastException, and a null body passes the
        // cast but fails on the field read below.
        CancelUofRegistrationStatusResponse cancelUofRegistrationStatusResponse = (CancelUofRegistrationStatusResponse) obj;
        this.callback.onOrderState(cancelUofRegistrationStatusResponse.orderState);
    }

    @Override
    public final void onError(BackendRequest request, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        this.callback.onBackendError(backendModuleError);
    }
}
