package app

/**
 * The dialog that the close-account screen shows.
 */
sealed interface CloseAccountDialogType {
    /** Asks the user to confirm closing the account. */
    object Confirmation : CloseAccountDialogType

    /** The close-account request failed; [message] is its exception's. */
    data class Failure(val exception: Throwable) : CloseAccountDialogType {
        val message: String? get() = exception.message
    }
}
