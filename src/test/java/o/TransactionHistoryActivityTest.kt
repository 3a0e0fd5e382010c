package o

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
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
 * history and open buttons exclude each other; a tapped row opens that transaction's detail.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHistoryShowsTheBackendsOrdersAndATappedRowOpensItsDetail() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactionsView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }

        val row = list.getChildAt(0)
        assertEquals("Bank transfer", row.findViewById<TextView>(R.id.transaction_history_merchant).text.toString())
        assertEquals("+" + AmountFormatter.format(server.balance()), row.findViewById<TextView>(R.id.transaction_history_amount).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.transaction_history_empty_view).visibility)

        val history = activity.findViewById<MaterialButton>(R.id.transactionsHistoryButton)
        val open = activity.findViewById<MaterialButton>(R.id.openTransactionsButton)
        assertTrue(history.isChecked)
        open.performClick()
        assertTrue(open.isChecked)
        assertFalse(history.isChecked)
        history.performClick()
        idleUntil { list.childCount > 0 }

        list.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(TransactionHistoryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val page = { detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.fragments?.firstOrNull() }
        idleUntil { page() != null }
        assertTrue(page() is TransferDetailFragment)
        assertTrue((page()!!.view as TextView).text.startsWith("Bank transfer"))
    }
}
