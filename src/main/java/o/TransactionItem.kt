package o

/**
 * One item of the transaction history list.
 */
interface TransactionItem
