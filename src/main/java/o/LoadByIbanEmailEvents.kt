package o

/**
 * Callbacks the IBAN email screen fires for user actions.
 */
data class LoadByIbanEmailEvents(
    val onBackClicked: Callback0<NoResult>,
    val onSendQrBillClicked: Callback1<in String, NoResult>,
    val onEmailLostFocus: Callback1<in String, NoResult>,
    val onEmailChanged: Callback1<in String, NoResult>,
    val onDismissActionErrorDialog: Callback0<NoResult>
)
