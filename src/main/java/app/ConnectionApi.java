/*
 * Describes a connection contract: on top of the state and event interfaces it extends, it covers
 * starting and resetting a connection, receiving QR-code, registration and connection results
 * through callbacks, and exposing the registration response and a status listener.
 */
package app;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;

import o.UofConnectionListener;

public interface ConnectionApi extends ConnectionStateApi, ConnectionEventApi {
    UofRegistrationResponse getUofRegistrationResponse();

    void onQrCodeProcessed(QrCodeProcessingResponse qrCodeProcessingResponse);

    void onConnectionStateChanged(ConnectionState connectionState);

    void onRegistrationResult(UofRequest request, Object obj, UofResponseMeta responseMeta);

    void resetConnection();

    void connect(UofConnectionResponse uofConnectionResponse, UofConnectionListener connectionListener);

    void setStatusListener(UofStatusListener statusListener);

    void onConnectionResult(UofRequest request, Object obj, UofResponseMeta responseMeta);
}
