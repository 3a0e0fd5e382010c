/*
 * Robolectric tests that drive TransactionHistoryActivity against a BackendServer held per test
 * instance and check both what the screens show and what the server recorded. Every test first
 * calls useServer so that the app's component resolves this server's URL. Orders are seeded either
 * through the server's helper methods or through Retrofit calls made with SdkRetrofitClient to the
 * same URL. The tests then open the list, or a single order through newIntentForGroup, and poll
 * with idleUntil or waitFor until the asynchronous loading has filled the views. Afterwards they
 * read back order states, reply messages and the balance from the server, so each tap is checked
 * end to end.
 */
package o

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.components.styleguide.list.List6
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailBnplFragment
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PGiftReceiverFragment
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService as IssuerService
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The transaction history screen, started through the app's component: it lists the orders of the
 * backend (the replacement server, whose first order is the load that made the balance); its
 * history and open buttons exclude each other; a request's row shows its state; a tapped row opens that transaction's detail, a
 * merchant payment's on the generic page, a pay-later purchase, a received gift, money sent or a
 * request made, money received and a request to pay on their own.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own set of orders.
     */
    private val server = BackendServer.start(0)

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server of that
     * instance is always closed.
     */
    @After
    fun stop() = server.close()

    /**
     * The QR endpoint is called through this interface with a raw RequestBody. The raw Response is
     * returned so that the test can parse the JSON answer itself.
     */
    interface QrCodes {
        @POST("smartphone/service/v22/qrCodes")
        suspend fun scan(@Body body: RequestBody): Response<ResponseBody>
    }

    /**
     * Must run before any activity or page is built. It casts the application's component to
     * DaggerApplicationComponent to reach baseUrlResolver(), and that cast throws if the component
     * is another implementation.
     */
    private fun useServer() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
    }

    /**
     * Builds the activity through setup(), which runs create, start and resume, and then blocks
     * until a page exists. It returns a lookup rather than the fragment, so each call finds the
     * page currently shown. That page may have been replaced after the first lookup.
     */
    private fun detailPage(intent: Intent): () -> androidx.fragment.app.Fragment? {
        val detail = Robolectric.buildActivity(TransactionHistoryActivity::class.java, intent).setup().get()
        // Finds the fragment in fragmentContainer, then the first fragment of that fragment's
        // child manager. A missing step at any point yields null instead of throwing.
        val page = { detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.fragments?.firstOrNull() }
        // Blocks until the page exists, so the first call on the returned lambda is non-null.
        // Later callers still use !! because each call queries again.
        idleUntil { page() != null }
        return page
    }

    @Test
    fun theHistoryShowsTheBackendsOrdersAndATappedRowOpensItsDetail() {
        useServer()
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactionsView)
        // Both conditions are needed: itemCount can be positive before the RecyclerView has laid
        // out a child, and getChildAt(0) needs a laid-out view.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }

        // The first row is the backend's first order, the load. With that order alone, its amount
        // equals the balance: a balance of 100.00 is expected as "+" followed by the formatted
        // 100.00.
        val row = list.getChildAt(0)
        assertEquals("Bank transfer", row.findViewById<TextView>(R.id.transaction_history_merchant).text.toString())
        assertEquals("+" + AmountFormatter.format(server.balance()), row.findViewById<TextView>(R.id.transaction_history_amount).text.toString())
        // The row reads its name, then its amount (the amount stood above the name, as if the row above's).
        assertTrue(row.findViewById<View>(R.id.transaction_history_merchant).top < row.findViewById<View>(R.id.transaction_history_amount).top)
        // A single order's row has no group total.
        assertEquals(View.GONE, row.findViewById<View>(R.id.transaction_history_total_amount).visibility)
        // With one row in the history, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.transaction_history_empty_view).visibility)

        val history = activity.findViewById<MaterialButton>(R.id.transactionsHistoryButton)
        val open = activity.findViewById<MaterialButton>(R.id.openTransactionsButton)
        // The screen opens with the history button checked. The clicks below show that checking
        // one button unchecks the other.
        assertTrue(history.isChecked)
        open.performClick()
        assertTrue(open.isChecked)
        assertFalse(history.isChecked)
        // The chosen list's button stands out (both looked alike, checked or not).
        assertNotEquals(history.currentTextColor, open.currentTextColor)
        // The load is not open: the open list is empty and says so.
        val empty = activity.findViewById<View>(R.id.transaction_history_empty_view)
        // The open list loads asynchronously, so the test polls before asserting.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        // It stands on the screen, under the empty list (the list took all the height and hid it).
        assertTrue(empty.getGlobalVisibleRect(android.graphics.Rect()))
        history.performClick()
        // Switching back reloads the history, so the test waits for a laid-out row again before
        // tapping it.
        idleUntil { list.childCount > 0 }

        list.getChildAt(0).performClick()
        // Robolectric records a started activity without launching it. nextStartedActivity takes
        // that intent off the queue, and detailPage builds the detail from it.
        val page = detailPage(shadowOf(activity).nextStartedActivity)
        assertTrue(page() is TransferDetailFragment)
        // The merchant field fills only after the detail has loaded, so the test polls for the
        // expected text first.
        idleUntil { page()!!.view?.findViewById<TextView>(R.id.transaction_details_merchant)?.text == "Bank transfer" }
        assertEquals("Bank transfer", page()!!.view!!.findViewById<TextView>(R.id.transaction_details_merchant).text.toString())
    }

    @Test
    fun anUnloadsDetailShowsTheBankAccountItWentTo() {
        useServer()
        // IssuerService is the import alias for the issuer's SmartphoneNetworkService, a different
        // interface from the scheme one used by api().
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(IssuerService::class.java)
        // unloadMoney is a suspend function, so it runs inside runBlocking. The unload is 30.00
        // CHF to the given account string.
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("30.00"), "CHF", "CH9300762011623852957")) }
        // The test takes the last entry of server.orders() as the unload just made and reads its
        // orderUuid as a string.
        val unload = server.orders().last().get("orderUuid").asString

        // newIntentForGroup opens the activity straight on one order's detail, without passing
        // through the list.
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(ApplicationProvider.getApplicationContext(), unload))
        assertTrue(page() is TransferDetailFragment)
        // The expected merchant text comes from the app's own string resource, read through the
        // page, so it matches whatever the resources resolve to.
        val unloaded = page()!!.getString(R.string.pkapp_transactionDetail_unloadMoney)
        idleUntil { page()!!.view?.findViewById<TextView>(R.id.transaction_details_merchant)?.text == unloaded }
        val texts = texts(page()!!.requireView())
        // Each expected string only has to appear inside some text, because the account and the
        // amount may sit within longer labels. The list of all texts is the failure message.
        assertTrue(texts.toString(), listOf("CH9300762011623852957", AmountFormatter.format(BigDecimal("30.00"))).all { expected -> texts.any { expected in it } })
        // matches needs the whole text to fit the pattern: two-digit day and month, a four-digit
        // year separated by dots, a space, then hours and minutes.
        assertTrue(texts.toString(), texts.any { Regex("""\d\d\.\d\d\.\d{4} \d\d:\d\d""").matches(it) })
    }

    @Test
    fun aDetailRecreatedAsOnARotationShowsOnePage() {
        useServer()
        val payment = server.payment("Coffee Shop", BigDecimal("4.50"))
        val detail = Robolectric.buildActivity(TransactionHistoryActivity::class.java,
            TransactionHistoryActivity.newIntentForGroup(ApplicationProvider.getApplicationContext(), payment)).setup()
        // The launcher is looked up on every call, because recreate() replaces the activity and
        // its fragment manager. The cast throws if another fragment type holds the container.
        val launcher = { detail.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TransactionDetailLauncherFragment }
        // The test waits until the first page has been added before recreating.
        idleUntil { launcher().childFragmentManager.fragments.isNotEmpty() }
        // The page comes back with the screen and the details load again: the page shown anew takes its place.
        detail.recreate()
        // A hidden progress bar is taken as the sign that the details have finished loading again
        // after recreate().
        idleUntil { launcher().baseProgressBar.visibility == View.GONE }
        // A size of 2 would mean the restored page and the newly loaded one both stayed in the
        // child manager.
        assertEquals(1, launcher().childFragmentManager.fragments.size)
    }

    /**
     * Opens one order's detail and returns its texts once some text contains shown. The block
     * yields null both while the view is missing and while no text matches, and waitFor hands back
     * its first non-null result.
     */
    private fun pageTexts(orderUuid: String, shown: String): List<String> {
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(ApplicationProvider.getApplicationContext(), orderUuid))
        return waitFor { page()!!.view?.let { view -> texts(view).takeIf { texts -> texts.any { shown in it } } } }
    }

    @Test
    fun aLoadsOrUnloadsDetailShowsItsStateAndNote() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val amount = BigDecimal("40.00")
        // LOAD_LSV in state PROCESS_LSV must show the waiting note. The state check after it uses
        // `in` on a list, so it needs a text exactly equal to the in-progress string, not one that
        // merely contains it.
        val inProgress = pageTexts(server.bankLoad("LOAD_LSV", amount, "PROCESS_LSV"), context.getString(R.string.pkapp_transactionDetail_text_loadLsvWaiting))
        assertTrue(inProgress.toString(), context.getString(R.string.pkapp_transactionDetail_text_stateInProgress) in inProgress)
        // Each Triple holds an order type, the state the server puts it in and the note the page
        // must show. All of them use the same 40.00 amount.
        for ((type, state, note) in listOf(
            Triple("LOAD_LSV", "FAILED", R.string.pkapp_transactionDetail_text_loadLsvFailed),
            Triple("LOAD_LSV", "TIMEOUT", R.string.pkapp_transactionDetail_text_loadLsvTimeout),
            Triple("LOAD_LSV_PREFINANCED", "REJECTED", R.string.pkapp_transactionDetail_text_loadLsvPrefinancedNOK),
            Triple("LOAD_LSV_PREFINANCED", "LSV_WAITING_PAYMENT_PARTIALLY_REFUNDED", R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvWaitingPaymentPartiallyRefunded),
            Triple("LOAD_ESR", "ESR_WAITING_CREATE_RETURN", R.string.pkapp_transactionDetail_ESR_WaitingCreateReturn),
            Triple("LOAD_ESR", "CANCELED_BY_APP", R.string.pkapp_transactionDetail_ESR_CreditCanceledByAppLimitExceeded),
        )) {
            // The returned texts are not used: the call checks the note only by waiting until it
            // appears.
            pageTexts(server.bankLoad(type, amount, state), context.getString(note))
        }
        // An unload the backend finished is still in progress to the bank; a failed one tells where the money goes.
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(IssuerService::class.java)
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("30.00"), "CHF", "CH9300762011623852957")) }
        val unload = server.orders().last().get("orderUuid").asString
        // The unload is opened first in the state the backend gave it, and the in-progress text
        // must appear there.
        pageTexts(unload, context.getString(R.string.pkapp_transactionDetail_text_stateInProgress))
        // moveOrder changes the order's state on the server. The next pageTexts builds a new
        // activity, so that page loads the changed state.
        server.moveOrder(unload, "FAILED")
        val failed = pageTexts(unload, context.getString(R.string.pkapp_transactionDetail_unloadMoneyAdditionalInformation))
        // Once failed, no text may exactly equal the in-progress string. The additional
        // information note must appear instead.
        assertFalse(failed.toString(), context.getString(R.string.pkapp_transactionDetail_text_stateInProgress) in failed)
    }

    @Test
    fun aReservedOrCancelledPaymentsDetailShowsItsWaitingDaysOrNote() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // A reservation dated three days from today with the flag false must show the
        // remaining-days text formatted with "3".
        val reserved = server.reservation("Hotel Alpina", BigDecimal("200.00"), java.time.LocalDate.now().plusDays(3), false)
        pageTexts(reserved, context.getString(R.string.pkapp_transactionDetail_text_remainingDays, "3"))
        // The same date with the flag true must show the reserved-amount label in place of the
        // days.
        val preAuthorised = server.reservation("Car Rental", BigDecimal("500.00"), java.time.LocalDate.now().plusDays(3), true)
        pageTexts(preAuthorised, context.getString(R.string.pkapp_transactionDetailPreAuth_text_reservedAmount))
        val payment = server.payment("Coffee Shop", BigDecimal("4.50"))
        server.moveOrder(payment, "CANCELED_BY_MERCHANT")
        // The cancellation note is the resource formatted with the amount, so 4.50 passes through
        // AmountFormatter before it fills the string's placeholder.
        pageTexts(payment, String.format(context.getString(R.string.pkapp_transactionDetail_text_deverredDeliveryTimeoutOrCanceledByMerchant),
            AmountFormatter.format(BigDecimal("4.50"))))
    }

    @Test
    fun aMerchantsCreditShowsItsStateAndAManualBookingMelrivelAsMerchant() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // A reserved merchant credit must show its confirmation text. It must also show a text
        // exactly equal to the resource pkapp_trans_history_detail_a_11.
        val reserved = pageTexts(server.credit("Shoe Shop", BigDecimal("80.00"), "RESERVED"),
            context.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationReserved))
        assertTrue(reserved.toString(), context.getString(R.string.pkapp_trans_history_detail_a_11) in reserved)
        pageTexts(server.credit("Shoe Shop", BigDecimal("80.00"), "CANCELED_BY_MERCHANT"),
            context.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationCanceled))
        // A manual booking of 15.00 is checked only by waiting for the expected resource text.
        pageTexts(server.manualBooking(BigDecimal("15.00")), context.getString(R.string.pkapp_trans_history_25))
    }

    @Test
    fun aCompletedPaymentLinksToTheMerchantsOrderPageAReservedOneDoesNot() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val payment = server.payment("Coffee Shop", BigDecimal("4.50"))
        // merchantOrderPage attaches an order-page address on the server to this payment.
        server.merchantOrderPage(payment, "https://merchant.example/orders/1")
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(context, payment))
        // waitFor returns the link view only once it exists and is visible. That happens only
        // after the page has loaded.
        val link = waitFor { page()!!.view?.findViewById<TextView>(R.id.transaction_sbs_details_link)?.takeIf { it.visibility == View.VISIBLE } }
        link.performClick()
        // The started intent's data must be exactly the address given to the server.
        assertEquals("https://merchant.example/orders/1", shadowOf(context).nextStartedActivity.data.toString())

        val reserved = server.reservation("Hotel Alpina", BigDecimal("200.00"), java.time.LocalDate.now().plusDays(3), false)
        server.merchantOrderPage(reserved, "https://merchant.example/orders/2")
        val reservedPage = detailPage(TransactionHistoryActivity.newIntentForGroup(context, reserved))
        // Waiting for the merchant name, an exact match among the texts, makes sure the page has
        // loaded. Without it, GONE could be the link's state before the details arrive.
        waitFor { reservedPage()!!.view?.let { view -> texts(view).takeIf { "Hotel Alpina" in it } } }
        assertEquals(View.GONE, reservedPage()!!.requireView().findViewById<TextView>(R.id.transaction_sbs_details_link).visibility)
    }

    @Test
    fun aRegisteredMerchantsPaymentShowsItsKindAndLinksToTheRegisteredMerchants() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // The third argument, RECURRING, is expected to show as the recurring-payment text on the
        // page.
        val payment = server.uofPayment("Streaming AG", BigDecimal("12.90"), "RECURRING")
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(context, payment))
        waitFor { page()!!.view?.let { view -> texts(view).takeIf { context.getString(R.string.pkapp_transactionDetail_text_recurringUofPayment) in it } } }
        page()!!.requireView().findViewById<List6>(R.id.transaction_details_uof).rightText.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line's nextStartedActivity
        // still receives it. A null component yields null and fails the comparison.
        idleUntil { shadowOf(context).peekNextStartedActivity() != null }
        assertEquals(UOFConnectionsActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }

    @Test
    fun aMerchantPaymentOpensTheGenericDetailPage() {
        useServer()
        // The QR code request's JSON names are hidden (its adapter can't write it), so the code is sent as plain JSON.
        val answer = runBlocking {
            SdkRetrofitClient(baseUrl = server.url()).create(QrCodes::class.java)
                .scan("""{"qrCode":"https://pay.example/?merchant=Coffee%20Shop&amount=4.50"}""".toRequestBody("application/json".toMediaType()))
                .body()!!.string()
        }
        // getJSONObject and getString throw JSONException if the answer lacks initiatePayment or
        // its orderUuid.
        val orderUuid = JSONObject(answer).getJSONObject("initiatePayment").getString("orderUuid")
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(ApplicationProvider.getApplicationContext(), orderUuid))
        // A merchant payment started from a scan must open the generic detail page.
        assertTrue(page() is TransactionDetailGenericFragment)
        idleUntil { page()!!.view?.findViewById<TextView>(R.id.transaction_details_merchant)?.text == "Coffee Shop" }
        assertEquals("Coffee Shop", page()!!.view!!.findViewById<TextView>(R.id.transaction_details_merchant).text.toString())
        // The order id row, as the tree's detail shows it with the merchant; the date and total rows with their labels.
        assertTrue(texts(page()!!.requireView()).toString(), orderUuid in texts(page()!!.requireView()))
        // The left texts of the date row and the total row must read these labels, in this order.
        assertEquals(listOf("Date", "Total"), listOf(R.id.transaction_details_date_time, R.id.transaction_details_total)
            .map { page()!!.requireView().findViewById<List6>(it).leftText.text.toString() })
        // Each row is as high as its texts: the date row filled the page, so the rows under it were out of sight.
        val date = page()!!.requireView().findViewById<View>(R.id.transaction_details_date_time)
        val total = page()!!.requireView().findViewById<View>(R.id.transaction_details_total)
        // Sizes are read only after no layout is pending and the total row has a height. Before
        // that, bottom and height can still be zero.
        idleUntil { !total.isLayoutRequested && total.height > 0 }
        // For example, a date row 60 high with the total ending at 180 on an 800-high page passes.
        // A date row as tall as the page would push the total's bottom past 800 and fail. The
        // message prints all three numbers.
        assertTrue("${date.height} ${total.bottom} ${page()!!.requireView().height}", total.bottom <= page()!!.requireView().height && date.height < total.bottom)
    }

    @Test
    fun aPayLaterPurchaseAndAReceivedGiftOpenTheirPages() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // The third argument is a string handed to the server with the pay-later purchase.
        val purchase = server.payLater("Furniture Store", BigDecimal("250.00"), "Credit Bank")
        val bnpl = detailPage(TransactionHistoryActivity.newIntentForGroup(context, purchase))
        assertTrue(bnpl() is TransactionDetailBnplFragment)
        idleUntil { "Furniture Store" in texts(bnpl()!!.requireView()) }
        // containsAll needs exact texts for both the merchant and the formatted amount.
        assertTrue(texts(bnpl()!!.requireView()).toString(),
            texts(bnpl()!!.requireView()).containsAll(listOf("Furniture Store", AmountFormatter.format(BigDecimal("250.00")))))

        val gift = server.receiveGift("+41791234567", BigDecimal("20.00"), "Happy birthday")
        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(context, gift))
        assertTrue(page() is TransactionDetailP2PGiftReceiverFragment)
        // Nothing is tapped, so opening the received gift's page is what must set p2pGiftIsUnboxed
        // on the server.
        idleUntil { server.order(gift).get("p2pGiftIsUnboxed").asBoolean }
        val view = page()!!.requireView()
        assertEquals("Happy birthday", view.findViewById<TextView>(R.id.transaction_details_p2p_txt_message_sender).text.toString())
        assertEquals(AmountFormatter.format(BigDecimal("20.00")), view.findViewById<TextView>(R.id.transaction_details_p2p_txt_amount).text.toString())
        assertTrue(server.order(gift).get("p2pGiftIsUnboxed").asBoolean)
    }

    /**
     * Builds a new client on every call, pointed at this test's server.
     */
    private fun api() = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)

    @Test
    fun aDeclinedRequestsRowShowsItsStateAndItsAmountWithoutASign() {
        useServer()
        val declined = server.receiveRequest("+41797654321", BigDecimal("8.00"), "Cinema")
        // UUID.fromString throws if the server's id is not in UUID form. The decline goes through
        // the scheme API, not through the UI.
        runBlocking { api().updateP2PStatus(UUID.fromString(declined), P2PUpdateStatusRequestInfo(P2PActionInfo.DECLINE)) }
        // This second request stays open. That is why the list starts on the open transactions.
        server.receiveRequest("+41791111111", BigDecimal("10.00"), "Lunch")
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactionsView)
        // Only attached children are searched, so a row scrolled out of view is not found. waitFor
        // keeps polling until a row with that exact title is laid out.
        fun row(title: String) = waitFor { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.transaction_history_merchant).text.toString() == title } }
        fun View.shown(id: Int) = findViewById<TextView>(id).text.toString()

        // With a request open, the screen opens on the open ones.
        val open = row("+41791111111")
        assertEquals("-" + AmountFormatter.format(BigDecimal("10.00")), open.shown(R.id.transaction_history_amount))
        assertEquals("Open", open.shown(R.id.transaction_history_state))
        fun View.colour(id: Int) = findViewById<TextView>(id).currentTextColor
        // An open request's amount carries a minus sign and uses the grey colour resource.
        assertEquals(activity.getColor(R.color.melrivel_grey_2), open.colour(R.id.transaction_history_amount))
        activity.findViewById<MaterialButton>(R.id.transactionsHistoryButton).performClick()
        val row = row("+41797654321")
        // The declined request's amount has no sign, and its state uses the error colour.
        assertEquals(AmountFormatter.format(BigDecimal("8.00")), row.shown(R.id.transaction_history_amount))
        assertEquals("Rejected", row.shown(R.id.transaction_history_state))
        assertEquals(activity.getColor(R.color.errorTextColor), row.colour(R.id.transaction_history_state))
    }

    /**
     * requireView throws if the page has no view yet. A missing id fails on `.text`.
     */
    private fun text(page: androidx.fragment.app.Fragment, id: Int) = page.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aSentAndAReceivedPaymentOpenTheirP2PPages() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // The client makes the order id itself. The same id then opens the detail, so the page is
        // looked up by the id the client sent.
        val sent = UUID.randomUUID()
        // The number is registered as another customer here. Test
        // moneySentToANumberNoCustomerHasIsPendingUntilWithdrawn skips this step and expects the
        // pending state instead of Completed.
        server.otherCustomer("+41791234567")
        runBlocking {
            api().sendMoneyP2P(P2PSendMoneyRequestInfo(CurrencyAmountInfo(BigDecimal("12.50"), "CHF"), OffsetDateTime.now().toString(),
                sent, "", "", "+41791234567", true, message = "Lunch"))
        }
        val sender = detailPage(TransactionHistoryActivity.newIntentForGroup(context, sent.toString()))
        assertTrue(sender() is TransactionDetailP2PSenderFragment)
        // A non-empty amount is taken as the sign that the details have loaded.
        idleUntil { text(sender()!!, R.id.transaction_details_p2p_txt_amount).isNotEmpty() }
        assertEquals("Sent to", text(sender()!!, R.id.transaction_details_p2p_txt_title_transaction))
        // A recipient without a name is shown by number once, with no phone type beside it.
        assertEquals("+41791234567", text(sender()!!, R.id.tvDisplayName))
        assertEquals(View.GONE, sender()!!.requireView().findViewById<View>(R.id.tvNumber).visibility)
        assertEquals(AmountFormatter.format(BigDecimal("12.50")), text(sender()!!, R.id.transaction_details_p2p_txt_amount))
        assertEquals("Lunch", text(sender()!!, R.id.transaction_details_p2p_txt_message_sender))
        assertEquals("Completed", text(sender()!!, R.id.transaction_details_p2p_txt_message_state))

        val received = server.receiveMoney("+41797654321", BigDecimal("20.00"), "Thanks for dinner")
        val receiver = detailPage(TransactionHistoryActivity.newIntentForGroup(context, received))
        assertTrue(receiver() is TransactionDetailP2PReceiverFragment)
        idleUntil { text(receiver()!!, R.id.transaction_details_p2p_txt_amount).isNotEmpty() }
        val page = receiver()!!
        assertEquals("Received from", text(page, R.id.transaction_details_p2p_txt_title_transaction))
        assertEquals("Thanks for dinner", text(page, R.id.transaction_details_p2p_txt_message_sender))
        assertEquals("Waiting for your answer", text(page, R.id.transaction_details_p2p_txt_message_state))
        val answer = page.requireView().findViewById<TextInputLayout>(R.id.answerInput)
        answer.editText!!.setText("You're welcome")
        // Tapping the input layout's end icon sends the typed answer. The id comes from the
        // Material library.
        answer.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The reply reaches the server asynchronously, so the test polls for the field before
        // reading it.
        idleUntil { server.order(received).has("p2pReplyMessage") }
        assertEquals("You're welcome", server.order(received).get("p2pReplyMessage").asString)
        idleUntil { text(page, R.id.transaction_details_p2p_txt_message_receiver) == "You're welcome" }
        // Once the reply is sent, the answer input is hidden.
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun aRequestMadeCanBeRemindedOrCancelled() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val request = UUID.randomUUID()
        runBlocking {
            // The request for 30.00 CHF carries an id made by the client, which then opens the
            // sender page.
            api().requestMoneyP2P(P2PRequestMoneyRequestInfo(CurrencyAmountInfo(BigDecimal("30.00"), "CHF"), request, true, "+41791234567"))
        }
        val sender = detailPage(TransactionHistoryActivity.newIntentForGroup(context, request.toString()))
        assertTrue(sender() is TransactionDetailP2PSenderFragment)
        idleUntil { text(sender()!!, R.id.transaction_details_p2p_txt_message_state).isNotEmpty() }
        val page = sender()!!
        assertEquals("Requested from", text(page, R.id.transaction_details_p2p_txt_title_transaction))
        assertEquals("Request pending", text(page, R.id.transaction_details_p2p_txt_message_state))
        val buttons = page.requireView().findViewById<ch.melrivel.payment.ui.components.buttons.TwoButtons>(R.id.answerButtons)
        assertEquals("Send reminder", buttons.btnSecondary.text.toString())

        buttons.btnSecondary.performClick()
        // Tapping the secondary button must move the order to the reminded state on the server.
        idleUntil { server.order(request.toString()).get("orderState").asString == "P2P_WAITING_CONFIRMATION_REMINDED" }
        assertEquals("P2P_WAITING_CONFIRMATION_REMINDED", server.order(request.toString()).get("orderState").asString)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The reminder's dialog is dismissed here. It stays the latest dialog, which is why the
        // next wait checks isShowing rather than non-null.
        ShadowDialog.getLatestDialog().dismiss()

        buttons.btnPrimary.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Opening the confirmation dialog alone does not change the order's state.
        assertEquals("P2P_WAITING_CONFIRMATION_REMINDED", server.order(request.toString()).get("orderState").asString)
        // dialogButton0 confirms the cancellation, and the order moves to the state cancelled by
        // the customer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { server.order(request.toString()).get("orderState").asString == "CANCELED_BY_PRIVATECUSTOMER" }
        assertEquals("CANCELED_BY_PRIVATECUSTOMER", server.order(request.toString()).get("orderState").asString)
        idleUntil { text(page, R.id.transaction_details_p2p_txt_message_state) == "Cancelled" }
        assertEquals("Cancelled", text(page, R.id.transaction_details_p2p_txt_message_state))
    }

    @Test
    fun moneySentToANumberNoCustomerHasIsPendingUntilWithdrawn() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val before = server.balance()
        val sent = UUID.randomUUID()
        runBlocking {
            api().sendMoneyP2P(P2PSendMoneyRequestInfo(CurrencyAmountInfo(BigDecimal("15.00"), "CHF"), OffsetDateTime.now().toString(),
                sent, "", "", "+41795550000", true))
        }
        // The amount leaves the balance at once even though no customer has the number: 100.00
        // before would be 85.00 here.
        assertEquals(before - BigDecimal("15.00"), server.balance())
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactionsView)
        val row = waitFor { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.transaction_history_merchant).text.toString() == "+41795550000" } }
        assertEquals("Money transfer pending", row.findViewById<TextView>(R.id.transaction_history_state).text.toString())
        assertEquals(activity.getColor(R.color.melrivel_grey_2), row.findViewById<TextView>(R.id.transaction_history_amount).currentTextColor)

        val page = detailPage(TransactionHistoryActivity.newIntentForGroup(context, sent.toString()))
        idleUntil { text(page()!!, R.id.transaction_details_p2p_txt_message_state).isNotEmpty() }
        assertEquals("Money transfer pending", text(page()!!, R.id.transaction_details_p2p_txt_message_state))
        val buttons = page()!!.requireView().findViewById<ch.melrivel.payment.ui.components.buttons.TwoButtons>(R.id.answerButtons)
        // A pending transfer offers only the primary button, to withdraw the money. There is no
        // reminder.
        assertEquals(View.VISIBLE, buttons.btnPrimary.visibility)
        assertEquals(View.GONE, buttons.btnSecondary.visibility)
        buttons.btnPrimary.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { server.order(sent.toString()).get("orderState").asString == "CANCELED_BY_PRIVATECUSTOMER" }
        // After the withdrawal is confirmed, the balance returns exactly to its value before the
        // send.
        assertEquals(before, server.balance())
        idleUntil { text(page()!!, R.id.transaction_details_p2p_txt_message_state) == "Cancelled" }
        assertEquals("Cancelled", text(page()!!, R.id.transaction_details_p2p_txt_message_state))
        // The list that stayed open shows it without a reload: no longer open, in the history as cancelled.
        activity.findViewById<MaterialButton>(R.id.transactionsHistoryButton).performClick()
        // Scrolling to the top first brings the row into the attached children. The lookup yields
        // null while the row is missing.
        val state = { list.scrollToPosition(0)
            (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.transaction_history_merchant).text.toString() == "+41795550000" }
            ?.findViewById<TextView>(R.id.transaction_history_state)?.text?.toString() }
        idleUntil { state() == "Cancelled" }
        assertEquals("Cancelled", state())
    }

    /** The P2P result screen the page started (the page may also have asked for a permission). */
    private fun resultScreen(page: androidx.fragment.app.Fragment): Intent {
        val activity = shadowOf(page.requireActivity())
        var result: Intent? = null
        idleUntil {
            // The sequence pulls started intents until none are left, discarding those for other
            // activities, such as a permission request. It stops at the first P2PResultActivity
            // intent and leaves later ones queued. Discarded intents are gone for later calls.
            result = generateSequence { activity.nextStartedActivity }
                .firstOrNull { it.component?.className == ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity::class.java.name }
            result != null
        }
        // Not null, because idleUntil returned only after the block found the result.
        return result!!
    }

    @Test
    fun aRequestToPayIsPaidOrRejectedWithTheTypedAnswer() {
        useServer()
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val balance = server.balance()
        // Both requests come from the same number. One will be paid and the other rejected.
        val paid = server.receiveRequest("+41797654321", BigDecimal("15.00"), "Cinema tickets")
        val rejected = server.receiveRequest("+41797654321", BigDecimal("40.00"), "Concert")
        // A history list that stays open while the requests are answered.
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.transactionsView)
        // Read from the top: a row that arrives first can come in above the one in view.
        val states = { rows.scrollToPosition(0)
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.transaction_history_state).text.toString() } }
        // Both requests start open, so the list opens on the open transactions.
        idleUntil { states() == listOf("Open", "Open") }
        assertEquals(listOf("Open", "Open"), states())
        val payer = detailPage(TransactionHistoryActivity.newIntentForGroup(context, paid))
        assertTrue(payer() is TransactionDetailP2PReceiverFragment)
        idleUntil { text(payer()!!, R.id.transaction_details_p2p_txt_message_state).isNotEmpty() }
        val page = payer()!!
        assertEquals("Request from", text(page, R.id.transaction_details_p2p_txt_title_transaction))
        assertEquals("Cinema tickets", text(page, R.id.transaction_details_p2p_txt_message_sender))
        assertEquals("Open", text(page, R.id.transaction_details_p2p_txt_message_state))
        val buttons = page.requireView().findViewById<ch.melrivel.payment.ui.components.buttons.TwoButtons>(R.id.answerButtons)
        assertEquals("Pay", buttons.btnPrimary.text.toString())
        // Reject stands above the screen's foot, under the request's details, which scroll.
        assertTrue(buttons.btnSecondary.getGlobalVisibleRect(android.graphics.Rect()))
        page.requireView().findViewById<TextInputLayout>(R.id.answerInput).editText!!.setText("Here you go")
        buttons.btnPrimary.performClick()
        // Paying must mark the order SUCCESSFUL, store the typed text as the reply and take 15.00
        // from the balance: 100.00 would become 85.00.
        idleUntil { server.order(paid).get("orderState").asString == "SUCCESSFUL" }
        assertEquals("Here you go", server.order(paid).get("p2pReplyMessage").asString)
        assertEquals(balance.subtract(BigDecimal("15.00")), server.balance())
        val result = resultScreen(page)
        // The result screen receives its title as the intent extra ResultActivityTitle.
        assertEquals("The money has been sent.", result.getStringExtra("ResultActivityTitle"))

        // The list that stayed open drops the paid request without being rebuilt. Only the second
        // request is left open.
        idleUntil { states() == listOf("Open") }
        assertEquals("the paid request is no longer open", listOf("Open"), states())
        val declined = detailPage(TransactionHistoryActivity.newIntentForGroup(context, rejected))
        idleUntil { text(declined()!!, R.id.transaction_details_p2p_txt_message_state).isNotEmpty() }
        val other = declined()!!
        other.requireView().findViewById<TextInputLayout>(R.id.answerInput).editText!!.setText("Not this time")
        // The secondary button rejects the request, and the typed text is sent as the reply.
        other.requireView().findViewById<ch.melrivel.payment.ui.components.buttons.TwoButtons>(R.id.answerButtons).btnSecondary.performClick()
        idleUntil { server.order(rejected).get("orderState").asString == "REJECTED" }
        assertEquals("Not this time", server.order(rejected).get("p2pReplyMessage").asString)
        idleUntil { text(other, R.id.transaction_details_p2p_txt_message_state) == "You declined the request" }
        assertEquals("Not this time", text(other, R.id.transaction_details_p2p_txt_message_receiver))
        // No request is open any more: the list, opened on the open ones, turns to the history by itself.
        idleUntil { history.findViewById<MaterialButton>(R.id.transactionsHistoryButton).isChecked }
        idleUntil { "Rejected" in states() }
        assertTrue(states().toString(), "Rejected" in states())
        // Rejecting a request does not touch the balance.
        assertEquals(balance.subtract(BigDecimal("15.00")), server.balance())

        // More than the balance: the backend refuses, the error result opens and the request stays open.
        val tooMuch = server.receiveRequest("+41797654321", server.balance().add(BigDecimal.ONE), "Car")
        val refused = detailPage(TransactionHistoryActivity.newIntentForGroup(context, tooMuch))
        idleUntil { text(refused()!!, R.id.transaction_details_p2p_txt_message_state).isNotEmpty() }
        refused()!!.requireView().findViewById<ch.melrivel.payment.ui.components.buttons.TwoButtons>(R.id.answerButtons).btnPrimary.performClick()
        val refusal = resultScreen(refused()!!)
        // The refusal must reach the result screen as an error, with a true ResultActivityError
        // extra.
        assertTrue(refusal.getBooleanExtra("ResultActivityError", false))
        assertEquals("The balance is too low.", refusal.getStringExtra("ResultActivityTitle"))
        // After the refusal, the request stays waiting for confirmation on the server and the
        // balance is unchanged.
        assertEquals("P2P_WAITING_CONFIRMATION", server.order(tooMuch).get("orderState").asString)
        assertEquals(balance.subtract(BigDecimal("15.00")), server.balance())
    }
}
