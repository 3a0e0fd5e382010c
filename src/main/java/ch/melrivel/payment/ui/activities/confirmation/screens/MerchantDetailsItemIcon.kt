/*
 * Enum of the two icons a merchant detail item can show.
 */
package ch.melrivel.payment.ui.activities.confirmation.screens

public enum class MerchantDetailsItemIcon {
    PAYMENT_STAMP_CARD,
    LOGO_COUPON_CASHBACK
}
