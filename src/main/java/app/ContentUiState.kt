package app

/**
 * State of the content of a screen.
 */
interface ContentUiState
