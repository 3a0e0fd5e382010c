package o

import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase

/**
 * Wraps the transaction and order overview group DAOs taken from one database instance.
 */
class TransactionRepository(
    val database: TwlDatabase
) {
    val dao = database.transactionDao()
    val otherDao = database.orderOverviewGroupDao()

    /**
     * Hands the backend entry updates straight to the transaction DAO.
     */
    fun refresh(transactionUpdates: List<BeEntryUpdate>) {
        dao.updateTransactions(transactionUpdates)
    }
}
