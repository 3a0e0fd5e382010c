/*
 * Runs the library's Room database in memory, with main-thread queries allowed so DAO calls can
 * run under runBlocking on the test thread, and closes it after each test. One test syncs loyalty
 * cards through the DAO and checks which cards remain and with what fields. The other writes order
 * overview groups and entries twice through TransactionRepositoryRefresh, then once through
 * repository.refresh, reading the result back by group UUID. The card and entry helpers fix every
 * field except those a test varies, so a stored entry can be compared with one built again from
 * the same arguments.
 */
package ch.melrivel.walletapp.lib.modules.transactionhistory.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import o.LoyaltySubscriptionEntity
import o.LoyaltySubscriptionLastUsedUpdate
import o.LoyaltySubscriptionUpdate
import o.OrderOverviewDBModelCoreFields
import o.OrderOverviewDBModelLocalFields
import o.OrderOverviewEntryEntity
import o.OrderOverviewGroupEntity
import o.TransactionRepository
import o.TransactionRepositoryRefresh
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's cache database (TwlDatabase_Impl) with its order overview group and loyalty subscription DAOs. */
@RunWith(RobolectricTestRunner::class)
class TwlDatabaseTest {
    /**
     * Being in memory, the database starts empty for each test instance and keeps nothing after
     * close.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TwlDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every card shares number 42, EAN_13, ACTIVE, DARK, the color and true; only the UUID, title
     * and last use differ.
     */
    private fun card(uuid: UUID, title: String, lastUsed: Long) = LoyaltySubscriptionEntity(uuid, "42", title,
        LoyaltyProgramBarcodeTypeInfo.EAN_13, LoyaltySubscriptionStatusInfo.ACTIVE, null, lastUsed, LoyaltyProgramTitleThemeInfo.DARK, "#FF0000", true)

    @Test
    fun aSyncDropsStaleCardsUpdatesKnownOnesKeepingLastUseAndAddsNewOnes() = runBlocking {
        val dao = db.loyaltySubscriptionDao()
        val (kept, stale, added) = List(3) { UUID.randomUUID() }
        // kept and stale start in the table; added does not.
        dao.insertAll(listOf(card(kept, "Old", 0), card(stale, "Stale", 0)))
        // kept is given a local last use of 500 before the sync.
        dao.updateLastUsed(LoyaltySubscriptionLastUsedUpdate(kept, 500))

        // Here the first list holds added, the second an update for kept, and the third kept and
        // added; stale is in none of them and is gone afterwards.
        dao.sync(listOf(card(added, "New", 100)),
            listOf(LoyaltySubscriptionUpdate(kept, "42", "Renamed", LoyaltyProgramBarcodeTypeInfo.EAN_13, LoyaltySubscriptionStatusInfo.INACTIVE,
                null, LoyaltyProgramTitleThemeInfo.LIGHT, "#00FF00", false)),
            listOf(kept, added))

        // Most recently used first; the update leaves the locally kept last use alone.
        assertEquals(listOf("Renamed/500/INACTIVE", "New/100/ACTIVE"), dao.getAll().map { "${it.title}/${it.lastUsed}/${it.status}" })
    }

    private fun entry(order: UUID, group: UUID, state: OrderState, created: DateTime) = OrderOverviewEntryEntity(order,
        OrderOverviewDBModelCoreFields(null, "CHF", "Bakery", null, null, null, null, null, null, null, null, null, null, null,
            created, null, null, null, null, null, OrderType.PAYMENT, state, null, null, BigDecimal("7.20"), BigDecimal("7.20"),
            TransactionSide.DEBIT, null, group, null, null),
        OrderOverviewDBModelLocalFields(false, true, null, created), null)

    @Test
    fun theTransactionStoreKeepsGroupsWithTheirAmountsEntriesAndTheNewestStateOfEachOrder() = runBlocking {
        val repository = TransactionRepository(db)
        val (group, order) = List(2) { UUID.randomUUID() }
        // A fixed instant, so the stored sort date can be compared by millis.
        val created = DateTime(1_700_000_000_000)
        val groups = listOf(OrderOverviewGroupEntity(group, created, BigDecimal("7.20"), "CHF", null, null, false, false, false, created))

        // Each TransactionRepositoryRefresh is invoked at once with (); both write the same group
        // and order, first in PROCESS_CONFIRMATION, then in SUCCESSFUL.
        TransactionRepositoryRefresh(repository, groups, listOf(entry(order, group, OrderState.PROCESS_CONFIRMATION, created)))()
        TransactionRepositoryRefresh(repository, groups, listOf(entry(order, group, OrderState.SUCCESSFUL, created)))()

        // The random second UUID matches nothing, so single gets the one stored group.
        val stored = db.orderOverviewGroupDao().getGroupsByUuids(listOf(group, UUID.randomUUID())).single()
        assertEquals("7.20", stored.group.totalAmount.toString())
        assertEquals(created.millis, stored.group.sortDate!!.millis)
        // The entry read back equals one built with SUCCESSFUL, so the second write replaced the
        // first instead of adding a row.
        assertEquals(listOf(entry(order, group, OrderState.SUCCESSFUL, created)), stored.orderEntries)
        // Written again without its core fields (the group's UUID among them), the order leaves the group.
        repository.refresh(listOf(OrderOverviewEntryEntity(order, null, null, "Anna")))
        // The group is still found, but its list of entries is now empty.
        assertEquals(emptyList<Any>(), db.orderOverviewGroupDao().getGroupsByUuids(listOf(group)).single().orderEntries)
    }
}
