package ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes;

/**
 * Marks a request sent with the registration cookie of the onboarding session.
 */
public interface RegistrationCookieRelatedRequest {
}
