/*
 * Opens the white-label limits screen against a stub backend seeded with a pay-later purchase and,
 * in one test, weak authentication. open() waits until the fragment has put rows into its
 * container. rows() flattens each row to text, so a whole screen compares as one list. The
 * verified test also checks where the rows were laid out and the progress bar of the first limit
 * row.
 */
package ch.melrivel.payment.sc.ui.fragments.settings

import android.os.Looper
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import java.math.BigDecimal
import o.SettingsLimitsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The white-label limits screen, started through the app's component, shows the limits of the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelLimitsScreenTest {
    private val server = BackendServer.start(0)

    @Before
    fun backend() {
        // Points the app at this stub before each test; stop() closes it afterwards.
        useServer(server)
    }

    @After
    fun stop() = server.close()

    private fun open(): SettingsLimitsFragment {
        val activity = Robolectric.buildActivity(SettingsLimitsActivity::class.java).setup().get()
        val fragment = activity.currentFragment as SettingsLimitsFragment
        // ?: binds tighter than >, so a container that is not there yet counts as zero rows and
        // the wait goes on.
        idleUntil { fragment.limitsContainer?.childCount ?: 0 > 0 }
        return fragment
    }

    /** The texts of the shown rows, one a row: a section title alone, a limit as "label: value". */
    private fun SettingsLimitsFragment.rows(): List<String> = (0 until limitsContainer.childCount).map { i ->
        when (val row = limitsContainer.getChildAt(i)) {
            is TextView -> row.text.toString()
            is ViewGroup -> row.findViewById<TextView>(R.id.limitLabel)?.let {
                // A limit row reads as label, ": ", then value, as in "Today: CHF 120.50/CHF
                // 1000"; a row without a label is read as the footer.
                it.text.toString() + ": " + row.findViewById<TextView>(R.id.limitValue).text
            } ?: row.findViewById<TextView>(R.id.limitFooter).text.toString()
            else -> ""
        }
    }

    @Test
    fun aVerifiedUserSeesWhatIsUsedOfEachLimit() {
        server.payLater("Bakery", BigDecimal("120.50"), "Credit Co")
        val fragment = open()
        assertEquals(listOf(
            "Payments", "Today: CHF 120.50/CHF 1000", "This month: CHF 120.50/CHF 5000", "This year: CHF 120.50/CHF 20000",
            "Sending money", "Today: CHF 0/CHF 500", "This month: CHF 0/CHF 2000", "This year: CHF 0/CHF 10000",
            "Balance", "This month: CHF 100.00/CHF 10000",
            "Transactions", "Payments: CHF 3000", "Sending money: CHF 500",
            "Maximum", "Maximum for payments: CHF 5000", "Maximum for sending money: CHF 2000", "Maximum balance: CHF 30000",
            "Limits are set by your bank."), fragment.rows())
        // Each row stands below the one before it, at the screen's left (they stood side by side, off screen).
        shadowOf(Looper.getMainLooper()).idle()
        val rows = fragment.limitsContainer
        // Rows that were never laid out would all have zero edges and pass the first check, so the
        // last row must also sit below the top.
        assertTrue((1 until rows.childCount).all { rows.getChildAt(it).left == 0 && rows.getChildAt(it).top >= rows.getChildAt(it - 1).bottom }
                && rows.getChildAt(rows.childCount - 1).top > 0)
        // Child 1 is the "Today" row, right after the "Payments" title.
        val today = fragment.limitsContainer.getChildAt(1).findViewById<ProgressBar>(R.id.limitProgressbar)
        // The 120.50 used out of 1000 shows as progress 120 with a max of 1000.
        assertEquals(120, today.progress)
        assertEquals(1000, today.max)
    }

    @Test
    fun aUserNotYetVerifiedSeesTheLimitsUntilVerification() {
        // With weak authentication, each section has a single until-verification limit, a Total
        // section is added, and the Maximum section is gone.
        server.weakAuthentication()
        server.payLater("Bakery", BigDecimal("20.00"), "Credit Co")
        assertEquals(listOf(
            "Payments", "Limit until verification: CHF 20.00/CHF 500",
            "Sending money", "Limit until verification: CHF 0/CHF 500",
            "Total", "Limit until verification: CHF 20.00/CHF 1000",
            "Balance", "This month: CHF 100.00/CHF 10000",
            "Transactions", "Payments: CHF 200", "Sending money: CHF 200",
            "Limits are set by your bank."), open().rows())
    }
}
