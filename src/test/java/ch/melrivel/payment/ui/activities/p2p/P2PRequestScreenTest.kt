/*
 * Opens the request screen without extras and waits for its send form. It hands the form's
 * presenter a contact, types an amount and taps send. The test passes when the result activity is
 * started with the request-money operation. One server is started for the test and closed after
 * it.
 */
package ch.melrivel.payment.ui.activities.p2p

import android.widget.Button
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import o.P2PSendRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The request and split screen starts through the app's component on its request page; a request
 * to a picked contact goes to the replacement server and the result screen opens for it.
 */
@RunWith(RobolectricTestRunner::class)
class P2PRequestScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun requestsMoneyFromTheChosenContact() {
        // Must run before the activity is built, so the request goes to this server.
        useServer(server)
        val activity = Robolectric.buildActivity(P2PRequestActivity::class.java).setup().get()
        val form = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<P2PSendRequest>().firstOrNull { it.view != null } }
        val send = form.requireView().findViewById<Button>(R.id.sendButton)
        // The send button's label shows the screen opened on its request page.
        assertEquals("Request", send.text.toString())
        // The contact is handed straight to the presenter rather than chosen through the UI.
        form.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        form.amountEditText.setText("20.00")
        send.performClick()
        val result = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(P2PResultActivity::class.java.name, result.component?.className)
        // The operation travels as a Serializable extra under this key, telling the result screen
        // it shows a money request.
        assertEquals(P2POperation.REQUEST_MONEY, result.getSerializableExtra("P2PResultActivityP2POperation"))
    }
}
