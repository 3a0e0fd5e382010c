package ch.melrivel.payment.ui.activities.loadmoney.load

import android.view.View
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.home.HomeActivity
import o.LoadMoneyLsvActivity
import o.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Loading by direct debit, started through the app's component against the replacement server: the registered bank and the prefinanced part show, a load is credited and home lists it under its type. */
@RunWith(RobolectricTestRunner::class)
class LoadMoneyLsvActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun theRegisteredBankShowsAndALoadIsCreditedAndListedAtHomeUnderItsType() {
        useServer(server)
        val activity = Robolectric.buildActivity(LoadMoneyLsvActivity::class.java).setup().get()
        val fragment = activity.currentFragment as BankLoadMoneyFragment
        idleUntil { fragment.prefinancedMessageTextView?.visibility == View.VISIBLE }
        assertEquals("Partner Bank", activity.title.toString())
        // The amount is the most that is prefinanced (it read "500.00 is credited now", whatever was loaded).
        assertEquals("Up to CHF 500.00 is credited at once and debited from your bank account later.",
            fragment.prefinancedMessageTextView.text.toString())
        // The amount field says what it takes (it stood unlabelled).
        assertEquals("Amount in CHF", fragment.amount.hint.toString())

        fragment.amount.setText("40")
        fragment.loadButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BigDecimal("140.00"), server.balance())
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Home lists the load under its type.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { "Loaded from bank account" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "Loaded from bank account" in texts(home.window.decorView))
    }
}
