/*
 * Adapts backend responses for the settings requests to a ResultCallback: a successful
 * P2PSettingsResponse is passed straight through, and a backend error is logged under the
 * P2PModule tag before being forwarded as it is. The request type is Void, matching the null
 * payload that P2PSettings.sendRequest passes.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class P2PSettingsCallback implements BackendResponseListener<Void, P2PSettingsResponse> {
    private ResultCallback resultListener;

    P2PSettingsCallback(ResultCallback resultListener2) {
        this.resultListener = resultListener2;
    }

    @Override
    public final void onSuccess(BackendRequest<Void> backendRequest, P2PSettingsResponse p2PSettingsResponse, ResponseMetaDTO responseMetaDTO) {
        this.resultListener.onSuccess(p2PSettingsResponse);
    }

    @Override
    public final void onError(BackendRequest<Void> backendRequest, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        Logger.logError("P2PModule", backendModuleError, new Object[0]);
        this.resultListener.onError(backendModuleError);
    }

    @Override
    public final Class<P2PSettingsResponse> getResponseType() {
        // Tells the backend layer which class to parse the response body into.
        return P2PSettingsResponse.class;
    }
}
