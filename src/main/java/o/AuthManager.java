/*
 * Callback contract for authentication outcomes: a response with its TokenStatus, a cancellation,
 * or an error carried as a Throwable.
 */
package o;

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus;

public interface AuthManager {
    void onAuthenticationResponse(AuthenticationResponse authenticationResponse, TokenStatus tokenStatus);

    void onAuthenticationCancelled();

    void onAuthenticationError(Throwable error);
}
