package app

/**
 * The dialog that the close-account screen shows.
 */
sealed interface CloseAccountDialogType
