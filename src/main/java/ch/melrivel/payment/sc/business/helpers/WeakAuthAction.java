package ch.melrivel.payment.sc.business.helpers;

/**
 * Describes what to do on creating a payment with weak authentication.
 * A payment with weak authentication is only possible within a time out.
 *
 */
public enum WeakAuthAction {
    /** When time out nears. */
    REMINDER_DIALOG,
    /** When time out is reached. */
    EXPIRED_DIALOG,
    /** No pop up. */
    NONE
}
