package o

/**
 * The PIN entry's state in PinViewModel: the PIN, the error key shown, the one-shot event the
 * screen consumes, and whether a request is running.
 */
data class PinState(
    val pin: String,
    val errorKey: String = "",
    val event: PinEvent? = null,
    val isDone: Boolean = false,
)
