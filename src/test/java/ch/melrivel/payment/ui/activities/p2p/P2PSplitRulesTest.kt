package ch.melrivel.payment.ui.activities.p2p

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The split page's rules, on the request screen as the app opens it: the total is shared in 5 cents
 * with the rest on the first rows; a share edited by hand stays fixed and the others share what is
 * left; a shake shares that rest at random and can be undone; a number is added once, and at most
 * 20 take part.
 */
@RunWith(RobolectricTestRunner::class)
class P2PSplitRulesTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    private fun splitPage(total: String): P2PSplitFragment {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        useServer(server)
        val form = Robolectric.buildActivity(P2PRequestActivity::class.java,
            P2PRequestActivity.newIntent(app, "Dinner", BigDecimal(total))).setup().get()
        var split: P2PSplitFragment? = null
        idleUntil {
            split = form.supportFragmentManager.fragments.filterIsInstance<P2PSplitFragment>().firstOrNull()?.takeIf { it.view != null }
            split != null
        }
        return split!!
    }

    private fun list(split: P2PSplitFragment) = split.requireView().findViewById<RecyclerView>(R.id.selectedContactsRecyclerView)

    /** The shares the list shows, the user's first. */
    private fun shares(split: P2PSplitFragment): List<String> =
        (list(split).adapter as common.P2PSelectedContactAdapter).currentList.map { it.amount.toPlainString() }

    @Test
    fun sharesGoOutInFiveCentsAShareEditedByHandStaysFixedAndAShakeCanBeUndone() {
        val split = splitPage("10.00")
        split.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        split.presenter.onContactSelected(ContactDetailsDto("Ben", "+41797654321"))
        idleUntil { shares(split).size == 3 }
        assertEquals(listOf("3.35", "3.35", "3.30"), shares(split))

        split.presenter.onParticipantAmountChanged("+41791234567", BigDecimal("5.00"), BigDecimal("3.35"))
        idleUntil { shares(split) == listOf("2.50", "5.00", "2.50") }
        assertEquals(listOf("2.50", "5.00", "2.50"), shares(split))

        // A shake shares what the fixed share leaves at random, in cents; undo brings the last shares back.
        split.presenter.onShakeDetected()
        // The clock moves on as it waits: a snackbar still shown (from this page or a screen before) leaves with its
        // exit animation before this one comes up, and that runs on frames.
        idleUntil(50) { "Split at random" in texts(split.requireView().rootView) }
        assertTrue("Split at random" in texts(split.requireView().rootView))
        val shaken = shares(split).map { BigDecimal(it) }
        assertEquals(BigDecimal("5.00"), shaken[1])
        assertEquals(BigDecimal("10.00"), shaken.reduce(BigDecimal::add))
        split.presenter.onReverseActionClicked()
        idleUntil { shares(split) == listOf("2.50", "5.00", "2.50") }
        assertEquals(listOf("2.50", "5.00", "2.50"), shares(split))
    }

    @Test
    fun aNumberIsAddedOnceAndAtMostTwentyTakePart() {
        val split = splitPage("100.00")
        val contactInput = split.requireView().findViewById<TextInputLayout>(R.id.contactInput)
        split.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        split.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        assertEquals("This number has already been added.", contactInput.error.toString())
        idleUntil { list(split).adapter?.itemCount == 2 }
        assertEquals(2, list(split).adapter!!.itemCount)

        (10..40).forEach { split.presenter.onContactSelected(ContactDetailsDto("Guest $it", "+417912345$it")) }
        idleUntil { list(split).adapter?.itemCount == 20 }
        assertEquals(20, list(split).adapter!!.itemCount)
    }
}
