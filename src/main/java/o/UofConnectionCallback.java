/*
 * Callback for a connection's lifecycle (connecting, response, reset, close), plus session id and
 * error message accessors.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.util.UUID;

public interface UofConnectionCallback {

    void onConnecting();

    UUID getSessionId();

    void onConnectionResponse(UofConnectionResponse uofConnectionResponse);

    String getErrorMessage();

    void onConnectionReset();

    void onConnectionClosed();
}
