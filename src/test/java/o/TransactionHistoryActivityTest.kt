package o

import android.view.View
import ch.melrivel.payment.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The transaction history screen, started through the app's component: it hosts the paged list,
 * whose history and open buttons exclude each other; with no transactions it shows the empty view.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {
    @Test
    fun theHistoryShowsItsListWithExclusiveButtons() {
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val history = activity.findViewById<MaterialButton>(R.id.transactionsHistoryButton)
        val open = activity.findViewById<MaterialButton>(R.id.openTransactionsButton)
        assertTrue(history.isChecked)
        assertFalse(open.isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.transaction_history_empty_view).visibility)

        open.performClick()
        assertTrue(open.isChecked)
        assertFalse(history.isChecked)
    }
}
