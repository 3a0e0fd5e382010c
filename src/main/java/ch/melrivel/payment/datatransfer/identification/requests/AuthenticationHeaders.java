/*
 * Exposes a caller-filled headers map through HeaderSource, and is also typed as an
 * AuthenticationRelatedRequest.
 */
package ch.melrivel.payment.datatransfer.identification.requests;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

import java.util.Map;

import common.HeaderSource;

public class AuthenticationHeaders implements HeaderSource, AuthenticationRelatedRequest {

    public Map<String, String> headers;

    @Override
    public Map<String, String> getHeaders() {
        // Returns the map itself rather than a copy, and returns null if headers was never
        // assigned.
        return headers;
    }

}
