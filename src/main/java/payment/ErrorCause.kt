package payment

/** Why a payment did not go through; it decides the title of the failed result. */
sealed class ErrorCause {
    object BalanceLimitExceeded : ErrorCause()
    object InsufficientFunds : ErrorCause()
    object Failure : ErrorCause()
    object Cancelled : ErrorCause()
    object Declined : ErrorCause()

    /** Any other error; its message is shown. */
    class ThrowableCause(val throwable: Throwable?) : ErrorCause()
}
