package ch.melrivel.payment.ui.activities.settings.unload

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.activities.home.HomeActivity
import common.PreferencesProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun unloadingNeedsAnAmountWithinTheLoadedBalanceAValidIbanAndTheConfirmation() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        app.getSharedPreferences(PreferencesProvider.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .remove("balance").putString("lastUsedUnloadIban", "CH9300762011623852957").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { "CHF 100.00" in texts(home.window.decorView) }

        val screen = Robolectric.buildActivity(SettingsUnloadMoneyActivity::class.java).setup().get()
        assertTrue(screen.amountInput.hint.toString(), screen.amountInput.hint.toString().contains("100.00"))
        assertEquals("CH9300762011623852957", screen.iban.adapter.getItem(0).toString())

        screen.amount.setText("150")
        assertNotNull(screen.amountInput.error)
        screen.iban.setText("CH93 0076 2011 6238 5295 7")
        screen.cbConfirmOwnership.isChecked = true
        assertFalse(screen.btnUnload.isEnabled)

        screen.amount.setText("40")
        assertTrue(screen.btnUnload.isEnabled)
        screen.cbConfirmOwnership.isChecked = false
        assertFalse(screen.btnUnload.isEnabled)
    }
}
