package o

/**
 * buttonText is an Int, unlike title and message, which are ready-made strings.
 */
internal data class CloseAccountFailedUiState(
    val title: String,
    val message: String,
    val buttonText: Int,
)
