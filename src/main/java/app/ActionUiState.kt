package app

/**
 * State of the action of a screen.
 */
interface ActionUiState
