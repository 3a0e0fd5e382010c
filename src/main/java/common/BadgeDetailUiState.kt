package common

/**
 * The detail of the badge tapped on the "My badges" screen; the empty one (no title) while none is
 * shown.
 */
data class BadgeDetailUiState(
    val title: String = "",
    val subtitle: String? = null,
    val descriptionTitle: String? = null,
    val description: String = "",
    val isActive: Boolean = false,
)
