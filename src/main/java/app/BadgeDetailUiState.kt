package app

/**
 * State of the badge detail sheet.
 */
data class BadgeDetailUiState(val canCollect: Boolean = false)
