package o

/**
 * The orders input of the orders sync; the sync calls none of its members.
 */
interface OrdersInput
