package o

/**
 * The transactions repository (despite the name, not a WorkManager worker): refresh reloads the
 * user's transactions from the backend.
 */
interface TransactionFetchWorker {
    suspend fun refresh()
}
