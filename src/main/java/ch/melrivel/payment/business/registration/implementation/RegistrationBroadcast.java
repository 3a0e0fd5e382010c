package ch.melrivel.payment.business.registration.implementation;

/**
 * The stages of a registration that the registration service reports with its registration
 * action: the steps wait for REGISTRATION_FINALIZED or CUSTOMER_REGISTERED, and a failure is
 * reported as one of the FAILED stages.
 */
public enum RegistrationBroadcast {
    REGISTRATION_PREPARATION_FAILED,
    CUSTOMER_REGISTERED,
    CUSTOMER_REGISTRATION_FAILED,
    REGISTRATION_FINALIZED
}
