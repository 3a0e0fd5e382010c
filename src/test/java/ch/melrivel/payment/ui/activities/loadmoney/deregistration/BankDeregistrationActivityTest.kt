/*
 * Each test starts a local backend, points the app at it with useServer before building
 * BankDeregistrationActivity, and closes the backend afterwards. The success path waits for the
 * IBAN to load and confirms the removal dialog. It then reads the bank connection straight from
 * the server through a Retrofit client of its own. The failure path sets the server to maintenance
 * before the activity starts and expects a dialog while the activity stays open.
 */
package ch.melrivel.payment.ui.activities.loadmoney.deregistration

import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import kotlinx.coroutines.runBlocking
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The direct debit settings, started through the app's component against the replacement server: the registered IBAN shows, and a confirmed deregistration removes the connection. */
@RunWith(RobolectricTestRunner::class)
class BankDeregistrationActivityTest {
    /**
     * Port 0 lets the system pick a free port; JUnit makes a new instance for each test, and so a
     * new server.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun aConfirmedDeregistrationRemovesTheBankConnection() {
        useServer(server)
        val activity = Robolectric.buildActivity(BankDeregistrationActivity::class.java).setup().get()
        val fragment = activity.currentFragment as BankDeregistrationFragment
        // The safe calls keep the wait going while the fragment's views are not there yet or the
        // IBAN has not arrived.
        idleUntil { fragment.ibanInput?.editText?.text?.isNotEmpty() == true }
        assertEquals("CH9300762011623852957", fragment.ibanInput.editText!!.text.toString())
        assertEquals("IBAN", fragment.ibanTitle.text.toString())

        fragment.deregistrationButton.performClick()
        val remove = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(ch.melrivel.payment.R.id.dialogButton0)
        assertEquals("Remove", remove.text.toString())
        remove.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)
        assertNull(runBlocking { issuer.findBankConnections() }.body()?.bankConnection)
    }

    @Test
    fun aFailedLookupShowsTheErrorInsteadOfClosing() {
        useServer(server)
        server.maintenance("Back at 06:00.")
        val activity = Robolectric.buildActivity(BankDeregistrationActivity::class.java).setup().get()
        // The wait ends on either outcome, so a wrong outcome fails the asserts below instead of
        // waiting on.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true || activity.isFinishing }
        assertFalse(activity.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
