/*
 * Sends a string and reports the resulting EmptyResponse through the given callback.
 */
package o;

import app.ResponseCallback;

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse;

public interface EmptyResponseService {
    void send(String str, ResponseCallback<EmptyResponse> callback);
}
