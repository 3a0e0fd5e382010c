package o

/**
 * State of the transaction section on the home screen.
 */
interface TransactionSectionState
