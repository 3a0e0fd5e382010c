/*
 * Drives the home screen under Robolectric against a stub backend, one per test instance, closed
 * after each test. Each test seeds the stub with gifts, requests, bookings or orders, builds
 * HomeActivity and waits with idleUntil until an expected text appears in the view tree. It then
 * checks the drawn texts, or taps a semantics node and reads the intent the activity started. The
 * helper home() points the app at the stub and waits for the action buttons, and tap() clicks a
 * node by its exact text and drains the main looper. Every test that uses useServer calls it
 * before the activity is built.
 */
package ch.melrivel.payment.ui.activities.home

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.P2PSendActivity
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService as SchemeService
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitForNode
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import o.AmountFormatter
import o.SdkRetrofitClient
import o.TransactionHistoryActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen, started through the app's component, shows the balance and the newest
 * transactions of the backend (the replacement server: its first order is the load that made the
 * balance); a tapped transaction opens its detail. Coming back to it, the orders sync loads the
 * balance again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Port 0 lets the stub take a free port; JUnit 4 makes a new test instance per method, so each
     * test gets its own server.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun homeShowsTheBalanceAndTheNewestTransactions() {
        // Pointing the app at the stub has to come before the activity is built, so that its loads
        // reach this server.
        useServer(server)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The expected text is built with the app's own AmountFormatter, so it matches whatever
        // number format the screen uses.
        val balance = "CHF " + AmountFormatter.format(server.balance())
        idleUntil { balance in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        // The newest row must carry the same amount as the balance, with a plus sign. The failure
        // message is the full list of texts, so a failing run shows what was drawn.
        assertTrue(texts.toString(), listOf(balance, "Bank transfer", "+" + AmountFormatter.format(server.balance())).all { it in texts })

        // The click action is invoked directly, as a tap would. It matches with contains rather
        // than equality because the row's text also holds the amount.
        nodes(activity.window.decorView).first { node -> node.config.contains(SemanticsActions.OnClick) && "Bank transfer" in node.text() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity pops the recorded intent, so each later call sees only activities
        // started after it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, next.component!!.className)
        // A row's detail carries EXTRA_KEY; the whole-history link below must not.
        assertTrue(next.hasExtra(TransactionHistoryActivity.EXTRA_KEY))

        // The section's link opens the whole history, with nothing pending.
        tap(activity, "All transactions")
        val all = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, all.component!!.className)
        assertTrue(!all.hasExtra(TransactionHistoryActivity.EXTRA_KEY))
    }

    @Test
    fun aManualBookingIsShownAsBookedByMelrivel() {
        // The booking is queued on the stub before home() points the app at it, so the first load
        // already sees it.
        server.manualBooking(BigDecimal("5.00"))
        val activity = home()
        val amount = "+" + AmountFormatter.format(BigDecimal("5.00"))
        idleUntil { amount in texts(activity.window.decorView) }
        // The row is found by its signed amount; its text must also name who booked it.
        val row = nodes(activity.window.decorView).first { node -> node.config.contains(SemanticsActions.OnClick) && amount in node.text() }
        assertTrue(row.text().toString(), "Melrivel" in row.text())
    }

    @Test
    fun comingBackHomeSyncsTheOrdersAndBalance() {
        useServer(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The stub's starting balance is expected to read CHF 100.00 here.
        idleUntil { "CHF 100.00" in texts(home.get().window.decorView) }

        // The stub is reached directly through the issuer service, past the app. Unloading 30.00
        // moves its balance from 100.00 to 70.00.
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("30.00"), "CHF", "CH9300762011623852957")) }
        // Pause and resume play the return to home; the screen is expected to show 70.00 only
        // after this resume.
        home.pause().resume()
        idleUntil { "CHF 70.00" in texts(home.get().window.decorView) }
        assertTrue(texts(home.get().window.decorView).toString(), "CHF 70.00" in texts(home.get().window.decorView))
    }

    @Test
    fun aDeclinedRequestMovedNoMoneyAndShowsItsAmountWithoutASign() {
        // receiveRequest returns the new order's id as a string, which is parsed into the UUID the
        // scheme service takes.
        val request = server.receiveRequest("+41797654321", BigDecimal("8.00"), "Cinema")
        runBlocking { SdkRetrofitClient(baseUrl = server.url()).create(SchemeService::class.java)
            .updateP2PStatus(UUID.fromString(request), P2PUpdateStatusRequestInfo(P2PActionInfo.DECLINE)) }
        val activity = home()
        val row = waitForNode(activity.window.decorView) { node -> node.config.contains(SemanticsActions.OnClick) && "+41797654321" in node.text() }
        // The whole row text is compared: number, status word, then the amount with no plus or
        // minus sign.
        assertEquals("+41797654321 Rejected " + AmountFormatter.format(BigDecimal("8.00")), row.text())
    }

    @Test
    fun moneyTakenBackFromANumberNoCustomerHasShowsAsCancelled() {
        // The id is chosen here, so the same UUID names the transfer in the send and in the later
        // WITHDRAW.
        val sent = UUID.randomUUID()
        runBlocking {
            val scheme = SdkRetrofitClient(baseUrl = server.url()).create(SchemeService::class.java)
            scheme.sendMoneyP2P(P2PSendMoneyRequestInfo(CurrencyAmountInfo(BigDecimal("15.00"), "CHF"), OffsetDateTime.now().toString(),
                sent, "", "", "+41795550000", true))
            // Withdrawing the transfer makes the row read Cancelled while it keeps the minus sign
            // of the outgoing amount.
            scheme.updateP2PStatus(sent, P2PUpdateStatusRequestInfo(P2PActionInfo.WITHDRAW))
        }
        val row = waitForNode(home().window.decorView) { node -> node.config.contains(SemanticsActions.OnClick) && "+41795550000" in node.text() }
        assertEquals("+41795550000 Cancelled -" + AmountFormatter.format(BigDecimal("15.00")), row.text())
    }

    @Test
    fun onlyARequestToPayIsPendingAndThePendingTransactionsCardOpensTheHistory() {
        // The customer's own request is not pending.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "smartphone/service/v22/orders/p2p/requests")
            .post("""{"requestedAmount":15,"moneySenderMobileNumber":"+41797654321"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        // This request from another number is the one expected to make the pending counter read 1.
        server.receiveRequest("+41791111111", BigDecimal("10.00"), "Cinema")
        val activity = home()
        // The card's label and count are read as one text.
        idleUntil { "Pending transactions 1" in texts(activity.window.decorView) }
        tap(activity, "Pending transactions 1")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, next.component!!.className)
        // The card opens the history with no transaction preselected.
        assertTrue(!next.hasExtra(TransactionHistoryActivity.EXTRA_KEY))
    }

    @Test
    fun thePayAndP2PButtonsOpenThePaymentTypesSendAndTheSplitRequest() {
        val activity = home()
        // tap() drains the looper, so each button's started activity is recorded before the next
        // tap.
        tap(activity, "Pay")
        assertEquals(PaymentTypesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(activity, "Send")
        assertEquals(P2PSendActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(activity, "Request / split")
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(P2PRequestActivity::class.java.name, request.component!!.className)
        // Request / split opens the request screen on its split page, through
        // KEY_OPEN_ON_SPLIT_PAGE.
        assertTrue(request.getBooleanExtra(P2PRequestActivity.KEY_OPEN_ON_SPLIT_PAGE, false))
    }

    @Test
    fun theFavouritesShowTheBackendsOffersAndOpenTheirLinkOrTheCatalogue() {
        val activity = home()
        // Parking is one of the stub's offers, so waiting for it means the favourites have loaded.
        idleUntil { "Parking" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), listOf("Partner offers", "Parking").all { it in texts(activity.window.decorView) })
        // Home stands in the app's theme: its heading has the app's type size, not Material's 34 sp.
        val heading = nodes(activity.window.decorView).first { it.text() == "Partner offers" }
        // GetTextLayoutResult fills the given list; the heading has a single layout, and its input
        // style holds the font size.
        val layout = ArrayList<TextLayoutResult>().also { heading.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        assertEquals(16f, layout.single().layoutInput.style.fontSize.value, 0f)
        tap(activity, "See all")
        assertEquals(MelrivelMoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // An offer starts an intent whose data is the offer's link, compared as a string.
        tap(activity, "Parking")
        assertEquals("https://www.wallet.example/more/parking", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theFavouritesShowTheErrorWhenTheBackendCannotBeReachedAndLoadAgainOnARefresh() {
        // The url is kept before closing, so the app can be pointed at an address where nothing
        // answers.
        val url = server.url()
        server.close()
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = url
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { "Partner offers could not be loaded." in texts(home.get().window.decorView) }
        assertTrue(texts(home.get().window.decorView).toString(), "Partner offers could not be loaded." in texts(home.get().window.decorView))

        // The second stub reopens on the same port, taken from the url's tail after the last
        // colon: a url ending in :43210/ gives 43210/, then 43210.
        val again = BackendServer.start(url.substringAfterLast(':').trimEnd('/').toInt())
        // The finally block closes the second stub even when a check fails; the @After method only
        // closes the first one.
        try {
            // The resume loads the favourites again, this time from the reopened stub.
            home.pause().resume()
            idleUntil { "Parking" in texts(home.get().window.decorView) }
            assertTrue(texts(home.get().window.decorView).toString(), "Parking" in texts(home.get().window.decorView))
        } finally {
            again.close()
        }
    }

    @Test
    fun theSpotlightShowsTheHomeStreamsMessagesAndATappedOneOpensItsTransaction() {
        // receiveGift returns the order id, which the tapped message must pass on as EXTRA_KEY.
        val order = server.receiveGift("+41791234567", BigDecimal("20.00"), "Pizza")
        val activity = home()
        // The message text is built from the gift's amount, sender number and note.
        val message = "CHF 20.00 from +41791234567: Pizza"
        idleUntil { message in texts(activity.window.decorView) }
        tap(activity, message)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, next.component!!.className)
        assertEquals(order, next.getStringExtra(TransactionHistoryActivity.EXTRA_KEY))
    }

    @Test
    fun theSpotlightShowsAtMostSevenMessages() {
        (1..8).forEach { server.receiveGift("+41791234567", BigDecimal("1.00"), "Gift $it") }
        val activity = home()
        idleUntil { "CHF 1.00 from +41791234567: Gift 8" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView).filter { it.startsWith("CHF 1.00 from") }
        // Gifts 1 to 8 were sent, and only seven messages show, newest first: 8 down to 2. The
        // ordered list is compared, so order counts as well.
        assertEquals(shown.toString(), (8 downTo 2).map { "CHF 1.00 from +41791234567: Gift $it" }, shown)
    }

    @Test
    fun withoutMessagesTheSpotlightShowsTheFillerMessage() {
        val activity = home()
        idleUntil { "No messages" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(),
            listOf("No messages", "There are no messages for you at the moment.").all { it in texts(activity.window.decorView) })
    }

    /**
     * This is shared setup. It points the app at the stub, then waits for the Request / split
     * label as a sign the buttons are drawn.
     */
    private fun home(): HomeActivity {
        useServer(server)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { "Request / split" in texts(activity.window.decorView) }
        return activity
    }

    private fun tap(activity: HomeActivity, text: String) {
        // An exact text match keeps a short label like Pay from hitting a node whose text only
        // contains it. If no node matches, first() throws.
        nodes(activity.window.decorView).first { node -> node.config.contains(SemanticsActions.OnClick) && node.text() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Draining the main looper lets the click's work, starting activities included, finish
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

}
