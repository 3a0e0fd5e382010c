/*
 * Two coupon kinds: cashback or savings.
 */
package ch.melrivel.payment.ui.activities.payment.flow.screens

enum class PaymentResultCoupon {
    CASHBACK_COUPON,
    SAVINGS_COUPON,
}
