package common

/**
 * The buttons the payment screen offers for the current payment state; the activity maps the
 * primary and secondary click of each to the view model.
 */
sealed class PaymentButtons {
    object Confirm : PaymentButtons()
    object ConfirmWithPayLater : PaymentButtons()
    object Dismiss : PaymentButtons()
    data class OpenLink(val url: String) : PaymentButtons()
    object Retry : PaymentButtons()
    object AcceptDecline : PaymentButtons()
    object NoButtons : PaymentButtons()
}
