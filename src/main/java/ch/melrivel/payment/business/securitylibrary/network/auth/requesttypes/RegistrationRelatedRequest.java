package ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes;

/**
 * Marks a request sent during onboarding, before the user is authenticated.
 */
public interface RegistrationRelatedRequest {
}
