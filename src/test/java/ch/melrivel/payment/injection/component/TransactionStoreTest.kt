/*
 * Checks the transaction loader and the history screen against a BackendServer stub. Each test
 * seeds orders on the server, then either calls loadTransactions directly or opens
 * TransactionHistoryActivity. Results are read back from the TWL database's DAOs and from the
 * library preferences. The init block points the base URL resolver at the stub before the loader,
 * database and preferences are fetched, so property order matters. The server is closed after
 * every test, and two tests close it midway to check what survives without a backend.
 */
package ch.melrivel.payment.injection.component

import android.app.Activity
import androidx.paging.LoadType
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.TransactionRow
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import o.TransactionHistoryActivity
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import org.robolectric.RobolectricTestRunner

/**
 * The transaction store (the library's TWL database): the library's loader fetches the scheme backend's order list
 * (the replacement server) through its order service and stores each order with its group; the history screen
 * starts it and shows the stored orders.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionStoreTest {
    /**
     * Port 0 lets the system pick a free port, and url() then gives the base URL to use.
     */
    private val server = BackendServer.start(0)
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This therefore runs
     * after the component exists and before the loader below is obtained.
     */
    init {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    private val loader = component.library.transactionStoreLoaderProvider.get()
    private val database = component.library.twlDatabaseProvider.get()
    private val preferences = component.library.libraryPreferencesProvider.get()

    @After
    fun stop() = server.close()

    /**
     * The DAO query runs on Dispatchers.IO and returns null for an order not stored, which the
     * tests use to prove absence.
     */
    private suspend fun stored(orderUuid: String) =
        withContext(Dispatchers.IO) { database.orderOverviewEntryDao().findByOrderUuid(UUID.fromString(orderUuid)) }

    /** The titles of the history's rows, as its list holds them. */
    private fun rows(history: Activity) = (history.findViewById<RecyclerView>(R.id.transactionsView).adapter as PagingDataAdapter<*, *>)
        .snapshot().items.map { (it as TransactionRow).title }

    @Test
    fun theOrderListFromTheServerIsStoredWithItsGroups() = runBlocking {
        val payment = server.payment("Bakery", BigDecimal("12.50"))
        val payLater = server.payLater("Furniture", BigDecimal("300.00"), "Credit AG")

        // A full refresh with no page argument. The returned page token is ignored here.
        loader.loadTransactions(LoadType.REFRESH, null, true)

        val paid = stored(payment)!!
        assertEquals("Bakery", paid.coreFields!!.merchantName)
        // toPlainString keeps the scale, so the stored amount must read exactly "12.50" and not
        // "12.5".
        assertEquals("12.50", paid.coreFields!!.requestedAmount!!.toPlainString())
        assertEquals(false, paid.localFields!!.isOutstanding)
        // The server groups neither order: each is stored in a group of its own.
        assertFalse(paid.localFields!!.isPartOfGroup)
        // Looks up the entry's group by its UUID. single() fails unless exactly one group comes
        // back, and that group must hold only this entry.
        val group = database.orderOverviewGroupDao().getGroupsByUuids(listOf(paid.coreFields!!.orderGroupUuid!!)).single()
        assertEquals(listOf(paid), group.orderEntries)
        assertFalse(group.group.isOutstanding)

        // A pay-later purchase that no repayment covers is outstanding and needs action, as is its group.
        val purchase = stored(payLater)!!
        assertEquals(true, purchase.localFields!!.isOutstanding)
        assertEquals(true, purchase.localFields!!.isActionNeeded)
        val purchaseGroup = database.orderOverviewGroupDao().getGroupsByUuids(listOf(purchase.coreFields!!.orderGroupUuid!!)).single()
        assertTrue(purchaseGroup.group.isOutstanding && purchaseGroup.group.isBnplPurchase)
        // The default is false, so this passes only if the loader recorded a successful update.
        assertTrue(preferences.getBoolean("transactionListWasLastUpdateSuccessful", false))
    }

    @Test
    fun aPreAuthorisedReservationIsStoredWithItsAuthorisationType() = runBlocking {
        // A reservation three days ahead. The trailing true is the case expected to be stored as
        // PRE_AUTH.
        val reservation = server.reservation("Car Rental", BigDecimal("500.00"), java.time.LocalDate.now().plusDays(3), true)

        loader.loadTransactions(LoadType.REFRESH, null, true)

        assertEquals(PaymentAuthorizationType.PRE_AUTH, stored(reservation)!!.coreFields!!.paymentAuthorizationType)
    }

    @Test
    fun theHistoryLoadsTheServersOrdersIntoTheStoreAndShowsThemFromIt() {
        val load = server.orders().first().get("orderUuid").asString
        val transfer = server.receiveMoney("+41791234567", BigDecimal("20.00"), "Lunch")

        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        // Waits until the list holds the newest order first and then the older one. The following
        // assertEquals reports the actual rows if the wait ends without a match.
        idleUntil { rows(history) == listOf("+41791234567", "Bank transfer") }
        assertEquals(listOf("+41791234567", "Bank transfer"), rows(history))
        runBlocking {
            assertEquals("Bank transfer", stored(load)!!.coreFields!!.merchantName)
            assertEquals(false, stored(load)!!.localFields!!.isOutstanding)
            assertEquals("+41791234567", stored(transfer)!!.coreFields!!.p2pSenderMobileNr)
            assertEquals(false, stored(transfer)!!.localFields!!.isOutstanding)
        }

        // Without the server the history still shows the stored orders (and none made since).
        server.payment("Kiosk", BigDecimal("2.00"))
        // The Kiosk payment is made before the server closes but never loaded, so the second
        // history must show only the two stored rows.
        server.close()
        val again = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        idleUntil { rows(again) == listOf("+41791234567", "Bank transfer") }
        assertEquals(listOf("+41791234567", "Bank transfer"), rows(again))
    }

    @Test
    fun anUnpaidPayLaterPurchaseNeedsActionAndOpensTheHistoryOnItsOpenList() {
        server.payLater("Furniture", BigDecimal("300.00"), "Credit AG")

        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        idleUntil { rows(history) == listOf("Furniture") }
        assertEquals(listOf("Furniture"), rows(history))
        assertTrue("Credit AG" in texts(history.window.decorView))
        // The history opens with its open-transactions filter checked because the only order is an
        // unpaid pay-later purchase.
        assertTrue(history.findViewById<MaterialButton>(R.id.openTransactionsButton).isChecked)
    }

    @Test
    fun theNextPageIsLoadedWithThePageTokenOfTheLastOne() = runBlocking {
        val older = server.payment("Bakery", BigDecimal("3.00"))
        val newer = server.payment("Kiosk", BigDecimal("4.00"))

        // With 1 as the second argument each call stores one order, newest first. The refresh
        // stores Kiosk and returns token "1", the append stores Bakery and returns "2", and the
        // third append returns null.
        assertEquals("1", loader.loadTransactions(LoadType.REFRESH, 1, true))
        assertNotNull(stored(newer))
        assertNull(stored(older))

        assertEquals("2", loader.loadTransactions(LoadType.APPEND, 1, true))
        assertNotNull(stored(older))
        // The last page (the server's first load of the account) carries no token.
        assertNull(loader.loadTransactions(LoadType.APPEND, 1, true))
    }

    @Test
    fun aFailedLoadIsRememberedAndKeepsTheStore() = runBlocking {
        val payment = server.payment("Bakery", BigDecimal("3.00"))
        loader.loadTransactions(LoadType.REFRESH, null, true)
        server.close()

        // Any Exception counts as the expected failure. fail() throws an AssertionError, which is
        // not an Exception, so a load that succeeds is not swallowed.
        try {
            loader.loadTransactions(LoadType.REFRESH, null, true)
            fail("The order list could be loaded without a server.")
        } catch (expected: Exception) {
        }

        // The default is true, so this passes only if the failed load wrote false. The order
        // stored by the first load must remain.
        assertFalse(preferences.getBoolean("transactionListWasLastUpdateSuccessful", true))
        assertNotNull(stored(payment))
    }
}
