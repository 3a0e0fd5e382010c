package common

/**
 * The destinations of the payment screen's navigation graph.
 */
sealed class PaymentDestination(val route: String) {
    object Payment : PaymentDestination("payment")
    object PayLaterRegistration : PaymentDestination("payLaterRegistration")
    object PayLaterSummary : PaymentDestination("payLaterSummary")
}
