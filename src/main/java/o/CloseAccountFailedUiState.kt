package o

/**
 * closeAccountBottomButtonText is an Int, unlike sectionTitle and content, which are ready-made strings.
 */
data class CloseAccountFailedUiState(
    val sectionTitle: String,
    val content: String,
    val closeAccountBottomButtonText: Int,
)
