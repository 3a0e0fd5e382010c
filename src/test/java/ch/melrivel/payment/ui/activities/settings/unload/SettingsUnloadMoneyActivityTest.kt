/*
 * Checks how the unload form validates the amount, the IBAN and the ownership confirmation, with
 * the balance taken from what the home screen loaded from a backend stub. openAfterHomeShows
 * prepares shared preferences and opens the home screen. It waits until the expected balance text
 * is visible and only then builds the unload activity, so the form works with a balance the
 * backend has just supplied. The second test first unloads the stub's whole balance through the
 * SDK's Retrofit client, so the home screen shows zero.
 */
package ch.melrivel.payment.ui.activities.settings.unload

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import common.PreferencesProvider
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The unload form, started through the app's component: the balance the home screen loaded from the backend bounds the
 * amount, and unloading waits for a valid IBAN and the ownership confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsUnloadMoneyActivityTest {
    /**
     * Each test instance gets its own stub with its starting balance.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /** Opens the unload form once the home screen shows the [balance] it loaded from the backend. */
    private fun openAfterHomeShows(balance: String): SettingsUnloadMoneyActivity {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        useServer(server)
        // Removing the stored balance leaves the backend's value as the only source. The stored
        // last IBAN is what the form offers first. commit() writes synchronously, so both changes
        // are in place before the screens are built.
        app.getSharedPreferences(PreferencesProvider.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .remove("balance").putString("lastUsedUnloadIban", "CH9300762011623852957").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Looks for the formatted text, such as CHF 100.00, anywhere in the home view tree; the
        // balance is read from the screen, not asked of the stub.
        idleUntil { balance in texts(home.window.decorView) }
        return Robolectric.buildActivity(SettingsUnloadMoneyActivity::class.java).setup().get()
    }

    @Test
    fun unloadingNeedsAnAmountWithinTheLoadedBalanceAValidIbanAndTheConfirmation() {
        val screen = openAfterHomeShows("CHF 100.00")
        // The hint carries the maximum, so a 100.00 balance must appear in it; the hint is also
        // the failure message.
        assertTrue(screen.amountInput.hint.toString(), screen.amountInput.hint.toString().contains("100.00"))
        // The IBAN field's adapter offers the stored last IBAN first, in its compact form without
        // spaces.
        assertEquals("CH9300762011623852957", screen.iban.adapter.getItem(0).toString())
        // The IBAN field says what it takes, and the confirmation stands above the button it unlocks.
        assertEquals("IBAN", screen.ibanInput.hint.toString())
        // The amount and IBAN fields must have the same start and top padding, so they line up.
        assertEquals(screen.amount.paddingStart to screen.amount.paddingTop, screen.iban.paddingStart to screen.iban.paddingTop)
        // Positions are 0 until layout has run, so the test waits for a non-zero top before
        // comparing.
        idleUntil { screen.btnUnload.top > 0 }
        assertTrue(screen.cbConfirmOwnership.bottom <= screen.btnUnload.top)

        // 150 is above the 100.00 balance, so the error names the limit, and the button stays off
        // even with a valid IBAN and the box checked.
        screen.amount.setText("150")
        assertEquals("You can pay out at most 100.00.", screen.amountInput.error.toString())
        // The same IBAN as the stored one, typed in spaced groups of four.
        screen.iban.setText("CH93 0076 2011 6238 5295 7")
        screen.cbConfirmOwnership.isChecked = true
        assertFalse(screen.btnUnload.isEnabled)

        // 40 is within the balance, so all three conditions hold and the button enables;
        // unchecking the confirmation turns it off again.
        screen.amount.setText("40")
        assertTrue(screen.btnUnload.isEnabled)
        screen.cbConfirmOwnership.isChecked = false
        assertFalse(screen.btnUnload.isEnabled)
    }

    @Test
    fun withoutBalanceNoAmountCanBeUnloaded() {
        // Talks to the stub directly through the SDK client, outside the app's own screens.
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)
        // Unloads the stub's full current balance in CHF, which leaves zero for the home screen to
        // show.
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(server.balance(), "CHF", "CH9300762011623852957")) }
        val screen = openAfterHomeShows("CHF 0.00")
        screen.amount.setText("10")
        // With a zero balance even 10 gets the no-balance message instead of the at-most one.
        assertEquals("There is no balance to pay out.", screen.amountInput.error.toString())
        screen.iban.setText("CH93 0076 2011 6238 5295 7")
        screen.cbConfirmOwnership.isChecked = true
        assertFalse(screen.btnUnload.isEnabled)
    }
}
