/*
 * Backend response listener for a registration request that forwards the outcome to a
 * RegistrationDelegate. A successful body is cast to UofConnectionResponse, the class
 * getResponseType reports, and passed to onRegistered; an error goes to onRegistrationFailed. The
 * request and metadata arguments are not used.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class ConnectionResponseAdapter implements BackendResponseListener {

    private RegistrationDelegate delegate;

    ConnectionResponseAdapter(RegistrationDelegate callback) {
        this.delegate = callback;
    }

    @Override
    public Class<UofConnectionResponse> getResponseType() {
        return UofConnectionResponse.class;
    }

    @Override
    public void onSuccess(BackendRequest result, Object data, ResponseMetaDTO meta) {
        this.delegate.onRegistered((UofConnectionResponse) data);
    }

    @Override
    public void onError(BackendRequest result, BackendModuleError error, ResponseMetaDTO meta) {
        this.delegate.onRegistrationFailed(error);
    }
}
