/*
 * Screens of the load-by-IBAN flow: requesting a QR bill by email, then confirming it was sent.
 */
package ch.melrivel.payment.ui.activities.loadmoney.esr

enum class LoadByIbanDestinationActivityScreen {
    REQUEST_QR_BILL_VIA_EMAIL,
    CONFIRMATION_EMAIL_SENT
}
