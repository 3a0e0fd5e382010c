/*
 * Abstract Room database that hands out three DAOs, for order overview entries, order overview
 * groups and loyalty subscriptions.
 */
package ch.melrivel.walletapp.lib.modules.transactionhistory.room

import androidx.room.RoomDatabase
import dao.OrderOverviewEntryDao
import o.LoyaltySubscriptionDaoBase
import o.OrderOverviewGroupDao

abstract class TwlDatabase : RoomDatabase() {
    abstract fun orderOverviewEntryDao(): OrderOverviewEntryDao
    abstract fun orderOverviewGroupDao(): OrderOverviewGroupDao
    abstract fun loyaltySubscriptionDao(): LoyaltySubscriptionDaoBase

    companion object
}
