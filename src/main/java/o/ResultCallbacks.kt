package o

/**
 * The result screen's actions: close, retry, and back (with whether the screen closes by itself and
 * whether the result is an error).
 */
data class ResultCallbacks(
    val onCloseClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onBackHandled: (Boolean, Boolean) -> Unit,
)
