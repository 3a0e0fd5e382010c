package ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes;

/**
 * Marks a request sent with the user's authentication (the signed-in session).
 */
public interface AuthenticationRelatedRequest {
}
