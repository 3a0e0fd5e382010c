/*
 * Names three outcomes of a card verification: invalid card, success or failure.
 */
package ch.melrivel.payment.sc.ui.activities.settings

internal enum class CardVerificationStatus {
    INVALID_CREDITCARD, SUCCESS, FAILED
}
