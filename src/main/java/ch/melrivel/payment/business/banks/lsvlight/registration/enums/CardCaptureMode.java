/*
 * A two-value enum that tells a bank card's front apart from its back.
 */
package ch.melrivel.payment.business.banks.lsvlight.registration.enums;

public enum CardCaptureMode {
    BANK_CARD_FRONT,
    BANK_CARD_BACK
}
