/*
 * Builds a RefreshRequest that also has the TokenRelatedRequest type, through the static create
 * factory because the constructor is private. Refresh token, auth data, token type and signature
 * are copied as given.
 */
package ch.melrivel.payment.business.securitylibrary.network.auth.token;

import ch.melrivel.issuing.walletapp.model.RefreshRequest;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.TokenRelatedRequest;

import java.util.UUID;

import o.Logger;

public class TokenRelatedRefreshRequest extends RefreshRequest implements TokenRelatedRequest {

    private TokenRelatedRefreshRequest() {
    }

    public static TokenRelatedRefreshRequest create(UUID deviceUUID, String refreshToken, String authData, String tokenType, String signature) {
        TokenRelatedRefreshRequest request = new TokenRelatedRefreshRequest();
        // Only the device UUID is checked for null: if it is null, it is logged and left unset,
        // and the request is still returned.
        if (deviceUUID != null) request.setDeviceUUID(deviceUUID);
        else
            Logger.logError(TokenRelatedRefreshRequest.class.getSimpleName(), "Attempt to create TokenRelatedRefreshRequest with empty deviceUUID.");
        request.setRefreshToken(refreshToken);
        request.setAuthData(authData);
        request.setTokenType(tokenType);
        request.setSignature(signature);
        return request;
    }
}
