/*
 * Adapts backend responses to a ResultCallback: it declares UofConnectionSearchResponse as the
 * expected body type, passes the response's connections on success, and logs and then forwards the
 * error on failure.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofConnectionSearchResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class ConnectionSearchCallback implements BackendResponseListener {

    private ResultCallback callback;

    ConnectionSearchCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Class<UofConnectionSearchResponse> getResponseType() {
        return UofConnectionSearchResponse.class;
    }

    @Override
    public final void onSuccess(BackendRequest request, Object response, ResponseMetaDTO meta) {
        // The cast relies on the backend having parsed the body as the type that getResponseType
        // reports.
        UofConnectionSearchResponse response2 = (UofConnectionSearchResponse) response;
        callback.onSuccess(response2.connections);
    }

    @Override
    public final void onError(BackendRequest request, BackendModuleError error, ResponseMetaDTO meta) {
        Logger.error("UserOnFileModule", error, new Object[0]);
        this.callback.onError(error);
    }
}
