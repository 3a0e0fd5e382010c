/*
 * Bundles the click, focus and text callbacks that the email entry screen reports.
 */
package o

data class LoadByIbanEmailEvents(
    val onBackClicked: () -> Unit,
    val onSendQrBillClicked: (String) -> Unit,
    val onEmailLostFocus: (String) -> Unit,
    val onEmailChanged: (String) -> Unit,
    val onDismissActionErrorDialog: () -> Unit
)
