package ch.melrivel.payment.business.securitylibrary.network.auth;

/**
 * State of the user's access as the security library tracks it: usable (OK), a wrong PIN was
 * entered, locked (PIN forgotten or too many tries), PIN reset pending, locked by the issuer,
 * closed, or awaiting identification.
 */
public enum XState {
    OK, PIN_INCORRECT, LOCKED, RESET, ACCOUNT_LOCKED, CLOSED, IDENTIFICATION
}
