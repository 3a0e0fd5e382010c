/*
 * Names the two top-up credit payment screens and gives each its navigation path string.
 */
package o

sealed class TopUpCreditPaymentRoute(val path: String) {
    object PaymentEmail : TopUpCreditPaymentRoute("/topUpCreditPaymentEmail")
    object Payment : TopUpCreditPaymentRoute("/topUpCreditPayment")
}
