/*
 * Each test points the app at its own local backend with useServer and builds
 * LoadMoneyOverviewScreen. bankRow waits until the bank row's title has loaded and returns the
 * clickable row. One test checks the listed ways to load and the activity each one opens. The
 * other removes the server's bank connection first and expects the row to lead to the partner bank
 * list.
 */
package ch.melrivel.payment.ui.activities.loadmoney.overview

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.LoadMoneyOverviewScreen
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadMoneyByIbanActivity
import kotlinx.coroutines.runBlocking
import o.LoadMoneyLsvActivity
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The load-money overview, started through the app's component against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoadMoneyOverviewActivityTest {
    private val server = BackendServer.start(0)
    /**
     * A client of its own against the same server, used to change server state before the screen
     * starts.
     */
    private val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)

    @After
    fun stop() = server.close()

    private fun start(): LoadMoneyOverviewScreen {
        useServer(server)
        return Robolectric.buildActivity(LoadMoneyOverviewScreen::class.java).setup().get()
    }

    private fun bankRow(activity: LoadMoneyOverviewScreen, title: String): View {
        // findViewById returns the first view with this id, and the e-voucher and IBAN rows carry
        // the same id, so the wait relies on the bank row's title being found first.
        idleUntil { activity.findViewById<TextView>(R.id.listRowTitle)?.text?.toString() == title }
        assertEquals(title, activity.findViewById<TextView>(R.id.listRowTitle).text.toString())
        return activity.findViewById(R.id.bankConnectionOption)
    }

    @Test
    fun theWaysToLoadShowAndIbanOpensLoadingByIbanAndARegisteredBankByDirectDebit() {
        val activity = start()
        val bank = bankRow(activity, "Partner Bank")
        val eVoucher = activity.findViewById<View>(R.id.loadMoneyEvoucher)
        assertEquals(View.VISIBLE, eVoucher.visibility)
        assertEquals("E-voucher", eVoucher.findViewById<TextView>(R.id.listRowTitle).text.toString())
        val iban = activity.findViewById<View>(R.id.loadMoneyByIban)
        assertEquals("Bank transfer (IBAN)", iban.findViewById<TextView>(R.id.listRowTitle).text.toString())

        iban.performClick()
        // nextStartedActivity takes this intent off the queue, so the one read after the bank
        // click is the bank's.
        assertEquals(LoadMoneyByIbanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // ButterKnife's debouncing takes the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        bank.performClick()
        assertEquals(LoadMoneyLsvActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAConnectionTheBankRowOffersThePartnerBanks() {
        // With the connection gone, the row reads Direct debit instead of the bank's name.
        runBlocking { issuer.deleteLsv() }
        val activity = start()
        bankRow(activity, "Direct debit").performClick()
        assertEquals(LoadMoneyAccountsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
