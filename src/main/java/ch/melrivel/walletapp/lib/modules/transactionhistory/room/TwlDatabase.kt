package ch.melrivel.walletapp.lib.modules.transactionhistory.room

import androidx.room.RoomDatabase
import dao.MetadataDao
import dao.TransactionDao
import dao.TransactionHistoryDao

/**
 * Room builds the implementation; each DAO accessor is generated from the annotated interface.
 */
abstract class TwlDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun historyDao(): TransactionHistoryDao
    abstract fun metadataDao(): MetadataDao

    companion object
}
