package o

/**
 * Callbacks the IBAN email screen fires for user actions.
 */
data class LoadByIbanEmailEvents(
    val onBackClicked: () -> Unit,
    val onSendQrBillClicked: Callback1<in String, Unit>,
    val onEmailLostFocus: Callback1<in String, Unit>,
    val onEmailChanged: Callback1<in String, Unit>,
    val onDismissActionErrorDialog: () -> Unit
)
