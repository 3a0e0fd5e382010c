/*
 * Wraps the Room database's entry and group DAOs. saveTransactions writes groups and entries as
 * one atomic unit, while refresh updates entries outside any transaction of its own.
 */
package o

import androidx.room.withTransaction
import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase

class TransactionRepository(
    val database: TwlDatabase
) {
    val dao = database.orderOverviewEntryDao()
    val otherDao = database.orderOverviewGroupDao()

    fun refresh(transactionUpdates: List<OrderOverviewEntryEntity>) {
        dao.updateTransactions(transactionUpdates)
    }

    /**
     * Writes the groups, then their entries, in one transaction.
     */
    suspend fun saveTransactions(groups: List<OrderOverviewGroupEntity>, entries: List<OrderOverviewEntryEntity>) {
        // If the block throws, withTransaction rolls back both the group inserts and the entry
        // updates.
        database.withTransaction(TransactionRepositoryRefresh(this, groups, entries))
    }
}
