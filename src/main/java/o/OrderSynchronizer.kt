package o

/**
 * Synchronises the orders (and with them the balance) of an account from the backend.
 */
interface OrderSynchronizer {
    suspend fun syncOrders(accountId: String?)
}
