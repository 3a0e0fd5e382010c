/*
 * Checks how loyalty subscriptions on the backend server are synced into the local subscription
 * DAO. The first test subscribes a card on the server and opens Home. It waits until the DAO holds
 * payment-screen subscriptions and the "Pay" button is shown. Then it clicks that button through
 * the Compose semantics tree and starts the payment screen from the intent Home sent. The second
 * test calls LoyaltySubscriptionUpdateHelper directly. Between updates it changes the server's
 * subscriptions over plain HTTP, using PUT in subscribe() and DELETE inline.
 */
package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.scheme.sdk.model.FileResolutionType
import common.LoyaltySubscriptionUpdateHelper
import java.util.UUID
import kotlinx.coroutines.runBlocking
import o.LoyaltySubscriptionLastUsedUpdate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's refresh brings the cached loyalty subscriptions (the TWL database's, which the payment page's overlay shows)
 * up to date with the customer's subscriptions on the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLoyaltySubscriptionsTest {
    private val server = BackendServer.start(0)
    /**
     * Uses the application's own component rather than a freshly built one. That way the DAO read
     * here is the one that Home's refresh writes to.
     */
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent
    private val dao = component.library.loyaltySubscriptionDaoProvider.get()

    @After
    fun stop() = server.close()

    @Test
    fun aCardActivatedOnTheBackendShowsOnThePaymentPageOnceHomeHasOpened() {
        // The card must already exist on the server before Home opens, because Home's refresh is
        // what copies it into the DAO.
        subscribe(UUID.randomUUID(), """{"programTitle":"Bakery card","programTitleTheme":"DARK","programBarcodeType":"EAN_13","programNumber":"4006381333931"}""")
        useServer(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for both the database and the button, so the click below finds the "Pay" node.
        idleUntil { runBlocking { dao.getPaymentScreenSubscriptions() }.isNotEmpty() && "Pay" in texts(home.window.decorView) }

        // The button is a Compose node, so it is found in the semantics tree and clicked by
        // invoking its OnClick action directly.
        nodes(home.window.decorView).first { node -> node.config.contains(SemanticsActions.OnClick) && node.text() == "Pay" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Builds the payment screen from the intent Home started, so the screen receives whatever
        // Home put into it.
        val payment = Robolectric.buildActivity(PaymentTypesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { "Bakery card" in texts(payment.window.decorView) }
        assertTrue(texts(payment.window.decorView).toString(), "Bakery card" in texts(payment.window.decorView))
    }

    @Test
    fun anUpdateDropsTheCardsNoLongerSubscribedUpdatesTheKnownOnesKeepingTheirLastUseAndAFailedFetchKeepsThemAll() {
        useServer(server)
        // HDPI is the resolution the helper puts into the icon URLs, which the iconPath assertion
        // below checks.
        val helper = LoyaltySubscriptionUpdateHelper(component.backend.schemeSmartphoneServiceProvider.get(), dao,
            component.backend.baseUrlResolverProvider.get(), FileResolutionType.HDPI)
        val kept = UUID.randomUUID()
        val dropped = UUID.randomUUID()
        val added = UUID.randomUUID()
        val logo = UUID.randomUUID()
        subscribe(kept, """{"programTitle":"Bakery card","programTitleTheme":"DARK","programBarcodeType":"EAN_13","programNumber":"4006381333931","programLogoUuid":"$logo"}""")
        subscribe(dropped, """{"programTitle":"Bookshop club","programTitleTheme":"DARK","programBarcodeType":"EAN_13","programNumber":"7781234"}""")
        runBlocking {
            // join() waits for the update job to finish, so the DAO has been written before the
            // next line runs.
            helper.updateSubscriptions().join()
            // Sets lastUsed locally after the first sync. The second sync has to keep this value,
            // 1234, for the card that is still subscribed.
            dao.updateLastUsed(LoyaltySubscriptionLastUsedUpdate(kept, 1234L))
        }

        // Deletes the second card on the server, so the next update has to remove it from the DAO.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties/program/$dropped").delete().build())
            .execute().close()
        // Sends only a new programNumber for the kept card. The update must store 4006381333948 in
        // place of 4006381333931.
        subscribe(kept, """{"programNumber":"4006381333948"}""")
        // showOnPaymentScreen is false, so this card is stored but left out of
        // getPaymentScreenSubscriptions, as the last check shows.
        subscribe(added, """{"programTitle":"Coffee club","programTitleTheme":"LIGHT","programBarcodeType":"EAN_13","programNumber":"42","showOnPaymentScreen":false}""")
        runBlocking { helper.updateSubscriptions().join() }
        val cards = runBlocking { dao.getAll() }.associateBy { it.programUuid }
        assertEquals(setOf(kept, added), cards.keys)
        assertEquals("4006381333948", cards.getValue(kept).programNumber)
        assertEquals(1234L, cards.getValue(kept).lastUsed)
        // The kept card's icon path is built from its logo UUID with the ICON format and the HDPI
        // resolution. The added card has no logo, so its path is null.
        assertTrue(cards.getValue(kept).iconPath!!, cards.getValue(kept).iconPath!!.endsWith("files/$logo/content?format=ICON&resolution=HDPI"))
        assertEquals(null, cards.getValue(added).iconPath)
        assertEquals(listOf(kept), runBlocking { dao.getPaymentScreenSubscriptions() }.map { it.programUuid })

        // With the server closed, the fetch fails, and the cached cards must all stay in place.
        server.close()
        runBlocking { helper.updateSubscriptions().join() }
        assertEquals(setOf(kept, added), runBlocking { dao.getAll() }.map { it.programUuid }.toSet())
    }

    /** Subscribes the customer to the card [uuid] on the replacement server ([card]: the fields it sets). */
    private fun subscribe(uuid: UUID, card: String) = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties/program/$uuid")
            .put(card.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()
}
