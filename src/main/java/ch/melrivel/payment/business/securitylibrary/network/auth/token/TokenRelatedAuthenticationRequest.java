/*
 * Builds an AuthenticationRequest that also has the TokenRelatedRequest type. The constructor is
 * private, so callers outside the class use the static create factory. Auth data, token type and
 * refresh token are set as given, whether or not they are null.
 */
package ch.melrivel.payment.business.securitylibrary.network.auth.token;

import ch.melrivel.issuing.walletapp.model.AuthenticationRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.TokenRelatedRequest;

import java.util.UUID;

import o.Logger;

public class TokenRelatedAuthenticationRequest extends AuthenticationRequest implements TokenRelatedRequest {

    private TokenRelatedAuthenticationRequest() {
    }

    public static TokenRelatedAuthenticationRequest create(String refreshToken, UUID userUUID, String authData, UUID deviceUUID, String tokenType) {
        TokenRelatedAuthenticationRequest request = new TokenRelatedAuthenticationRequest();
        request.setAuthData(authData);
        request.setTokenType(tokenType);
        request.setRefreshToken(refreshToken);
        // A null device or user UUID is logged as an error and that field is left unset, but the
        // request is still returned instead of failing.
        if (deviceUUID != null) request.setDeviceUUID(deviceUUID);
        else
            Logger.logError(TokenRelatedAuthenticationRequest.class.getSimpleName(), "Attempt to create TokenRelatedAuthenticationRequest with empty deviceUUID.");
        if (userUUID != null) request.setUserUUID(userUUID);
        else
            Logger.logError(TokenRelatedAuthenticationRequest.class.getSimpleName(), "Attempt to create TokenRelatedAuthenticationRequest with empty userUUID.");
        return request;
    }
}
