package ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes;

/**
 * Marks a request sent to obtain or refresh the access tokens.
 */
public interface TokenRelatedRequest {
}
