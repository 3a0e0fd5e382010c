package o

/**
 * Listener of options item selection; it declares no members of its own.
 */
interface OptionsItemSelectionListener
