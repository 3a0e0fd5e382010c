package ch.melrivel.payment.ui.activities.settings.unload

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import common.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The unload form, started through the app's component: the stored balance bounds the amount, and unloading waits for a valid IBAN and the ownership confirmation. */
@RunWith(RobolectricTestRunner::class)
class SettingsUnloadMoneyActivityTest {

    @Test
    fun unloadingNeedsAnAmountWithinTheBalanceAValidIbanAndTheConfirmation() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences(PreferencesProvider.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString("balance", "100.00").putString("lastUsedUnloadIban", "CH9300762011623852957").commit()
        val screen = Robolectric.buildActivity(SettingsUnloadMoneyActivity::class.java).setup().get()
        assertTrue(screen.amountInput.hint.toString().contains("100"))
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
