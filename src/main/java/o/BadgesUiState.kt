package o

/**
 * Marker type; MoreMenuUiState holds one without depending on its shape.
 */
interface BadgesUiState
