/*
 * Listener for a connection-status request that remembers the connection it was created for. On
 * success it copies the returned state into that connection's connectionState field and hands the
 * same object to the delegate; on error it logs under the UserOnFileModule tag and reports the
 * failure together with that connection.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class ConnectionStatusCallback implements BackendResponseListener {

    private UofConnectionResponse connection;
    private ConnectionStatusDelegate delegate;

    ConnectionStatusCallback(UofConnectionResponse connection, ConnectionStatusDelegate delegate) {
        this.connection = connection;
        this.delegate = delegate;
    }

    @Override
    public Class<UofConnectionStatusResponse> getResponseType() {
        return UofConnectionStatusResponse.class;
    }

    @Override
    public void onSuccess(BackendRequest result, Object data, ResponseMetaDTO meta) {
        UofConnectionStatusResponse response = (UofConnectionStatusResponse) data;
        // The connection is changed in place rather than copied, so every holder of this
        // UofConnectionResponse sees the new state before the delegate is called.
        this.connection.connectionState = response.state;
        this.delegate.onStatusUpdated(this.connection);
    }

    @Override
    public void onError(BackendRequest result, BackendModuleError error, ResponseMetaDTO meta) {
        Logger.error("UserOnFileModule", error, new Object[0]);
        this.delegate.onStatusFailed(this.connection, error);
    }

}
