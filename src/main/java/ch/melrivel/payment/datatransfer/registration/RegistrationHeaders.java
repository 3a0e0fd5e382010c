/*
 * Holds a header map that a caller sets and passes it out through the header-provider interface.
 */
package ch.melrivel.payment.datatransfer.registration;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.RegistrationCookieRelatedRequest;

import java.util.Map;

import o.HeaderProvider;

public class RegistrationHeaders implements HeaderProvider, RegistrationCookieRelatedRequest {
    /**
     * This field is public and starts unset, so getHeaders returns null until a caller assigns a
     * map; the same map reference is returned.
     */
    public Map<String, String> headers;

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
