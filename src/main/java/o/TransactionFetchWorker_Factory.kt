/*
 * Dagger factory that builds a TransactionFetchWorker from six providers. create is the only entry
 * point because the constructor is private. get reads every provider again and calls the worker
 * constructor, so each call yields a new worker.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class TransactionFetchWorker_Factory private constructor(private val transactionsApiProvider: Provider<TransactionsApi>, private val firstObjectProvider: Provider<Any>, private val balanceSourceProvider: Provider<BalanceSource>, private val secondObjectProvider: Provider<Any>, private val transactionsCacheProvider: Provider<TransactionsCache>, private val transactionsSettingsProvider: Provider<TransactionsSettings>) : Factory {
    /**
     * Providers are read in the order of the worker's constructor parameters, and the two
     * Any-typed values are passed through unchanged.
     */
    override fun get(): Any {
        val transactionsApi = transactionsApiProvider.get()
        val firstObject = firstObjectProvider.get()
        val balanceSource = balanceSourceProvider.get()
        val secondObject = secondObjectProvider.get()
        val transactionsCache = transactionsCacheProvider.get()
        val transactionsSettings = transactionsSettingsProvider.get()
        return TransactionFetchWorker(transactionsApi, firstObject, balanceSource, secondObject, transactionsCache, transactionsSettings)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create without going through Companion.
         */
        @JvmStatic
        fun create(transactionsApiProvider: Provider<TransactionsApi>, firstObjectProvider: Provider<Any>, balanceSourceProvider: Provider<BalanceSource>, secondObjectProvider: Provider<Any>, transactionsCacheProvider: Provider<TransactionsCache>, transactionsSettingsProvider: Provider<TransactionsSettings>): TransactionFetchWorker_Factory = TransactionFetchWorker_Factory(transactionsApiProvider, firstObjectProvider, balanceSourceProvider, secondObjectProvider, transactionsCacheProvider, transactionsSettingsProvider)
    }
}
