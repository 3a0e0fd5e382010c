/*
 * Holds two no-argument click callbacks: going back, and requesting a QR bill by email.
 */
package app

data class LoadByIbanEvents(
    val onBackClicked: () -> Unit,
    val onRequestQrBillViaEmailClicked: () -> Unit
)
