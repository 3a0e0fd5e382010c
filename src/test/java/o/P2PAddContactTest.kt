/*
 * Sends a P2P transfer to the stub backend through the SDK's Retrofit service, then opens the
 * transaction history activity on that transfer's id. It waits until the detail page shows an
 * amount, then clicks the add-contact button. The random UUID links the sent request to the
 * intent's group. The check reads the activity that the click started for a result.
 */
package o

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyRequestInfo
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A P2P transfer's detail page offers to save its counterpart's number as a contact (with the
 * contacts permission, for a number not in the phone book): the button opens the contacts app's
 * new-contact form, filled with the number.
 */
@RunWith(RobolectricTestRunner::class)
class P2PAddContactTest {
    /**
     * Port 0 lets the server take any free port, and url() then gives the address the SDK client
     * is built on.
     */
    private val server = BackendServer.start(0)

    /**
     * Closes the server after each test so no listener outlives it.
     */
    @After
    fun stop() = server.close()

    @Test
    fun theAddContactButtonOpensTheNewContactFormWithTheNumber() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // Called before the activity is built so the page loads from this server.
        useServer(server)
        // The permission is granted before the page decides whether to offer the button.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The transfer's own id, whose string form is the group the history activity opens.
        val sent = UUID.randomUUID()
        // runBlocking waits for the send to finish, so the backend already holds the transfer when
        // the page asks for it.
        runBlocking {
            SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java).sendMoneyP2P(
                P2PSendMoneyRequestInfo(CurrencyAmountInfo(BigDecimal("8.00"), "CHF"), OffsetDateTime.now().toString(),
                    sent, "", "", "+41791112233", true, message = "Coffee"))
        }
        val detail = Robolectric.buildActivity(TransactionHistoryActivity::class.java,
            TransactionHistoryActivity.newIntentForGroup(app, sent.toString())).setup().get()
        // Looked up anew on each call because the page is a child fragment of the container
        // fragment and may not exist yet.
        val page = { detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.fragments?.firstOrNull() }
        // Waits on the amount text because a non-empty amount means the transfer has been bound to
        // the page.
        idleUntil { page()?.view?.findViewById<TextView>(R.id.transaction_details_p2p_txt_amount)?.text?.isNotEmpty() == true }
        val button = page()!!.requireView().findViewById<View>(R.id.transaction_details_add_number_as_a_contact_button)
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        // The form is started for a result, so the shadow's record also carries the request code
        // checked next.
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        assertEquals(ContactsContract.Intents.Insert.ACTION, started.intent.action)
        // The extra holds the number the transfer was sent to.
        assertEquals("+41791112233", started.intent.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }
}
