/*
 * Opens the request screen and selects its second tab to reach the split fragment. It then types
 * an amount and a phone number, adds that number and sends. The orders the server recorded are
 * read back to check what the split requested and for how much.
 */
package ch.melrivel.payment.ui.activities.p2p

import android.view.View
import android.widget.TextView
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The split tab of the request screen as home opens it: a typed number is offered with "Add number", added as a row
 * sharing the total with the user, and the split requests the number's share from the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class P2PSplitScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun aTypedNumberIsAddedAndTheSplitRequestsItsShare() {
        // Must run before the activity is built, so the split's order reaches this server.
        useServer(server)
        val activity = Robolectric.buildActivity(P2PRequestActivity::class.java).setup().get()
        // Tab index 1 is the split tab. Selecting it creates the split fragment, which is awaited
        // until its view exists.
        activity.tabs.getTabAt(1)!!.select()
        val split = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<P2PSplitFragment>().firstOrNull()?.takeIf { it.view != null } }
        assertTrue(texts(split.requireView()).contains("Your own share is not requested."))

        split.amountEditText.requestFocus()
        split.amountEditText.setText("30.00")
        split.contactEditText.requestFocus()
        split.contactEditText.setText("+41791111111")
        // The add button appears only once the typed number has been handled, so the click waits
        // for it.
        idleUntil { split.addContactButton.visibility == View.VISIBLE }
        assertEquals("+ Add number", split.addContactButton.text.toString())
        split.addContactButton.performClick()
        // Two rows are expected: the user's own and the added number.
        idleUntil { split.selectedContactsRecyclerView.adapter!!.itemCount == 2 }
        assertTrue(texts(split.selectedContactsRecyclerView).contains("+41791111111"))

        split.sendButton.performClick()
        // Sending is asynchronous, so the server's orders are polled until one of type
        // P2P_REQUEST_MONEY arrives.
        val request = waitFor { server.orders().firstOrNull { it.get("orderType").asString == "P2P_REQUEST_MONEY" } }
        assertEquals("+41791111111", request.get("p2pSenderMobileNr").asString)
        // 30.00 shared by the user and one number gives 15.00 each. setScale(2) makes the text
        // independent of how many decimals the JSON carried: 15 becomes "15.00".
        assertEquals("15.00", request.get("requestedAmount").asBigDecimal.setScale(2).toPlainString())
    }
}
