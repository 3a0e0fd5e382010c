/*
 * Runs the bank-account details and new-credit-card screens against a stub backend, installed as
 * the component's base URL before each test. The details screen is built from an intent carrying a
 * BankAccount and the only-one-left flag. The tests read whether removal is enabled and which
 * explanation is shown. The card test fills the form field by field, checking formatting and
 * errors, and that saving stays disabled until every field is valid.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.Intent
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import common.BankAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The white-label bank account details and new credit card screens, started through the app's component. */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelFundingAccountsTest {
    private val server = BackendServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()

    @Before
    fun backend() {
        (context.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
    }

    @After
    fun stop() = server.close()

    /**
     * The details are fixed; only the id and the two removal flags vary between tests.
     */
    private fun account(id: Int, blocksRemoval: Boolean = false, restrictsRemoval: Boolean = false) = BankAccount().apply {
        this.id = id
        iban = "CH56 0483 5012 3456 7800 9"
        title = "Savings account"
        description = "Savings"
        lockStatusValue = "none"
        this.blocksRemoval = blocksRemoval
        this.restrictsRemoval = restrictsRemoval
    }

    private fun details(account: BankAccount, onlyOneLeft: Boolean = false): SettingsBankAccountDetailsActivity {
        val intent = Intent(context, SettingsBankAccountDetailsActivity::class.java)
            .putExtra("account", account).putExtra("hasOnlyOneValidAccountLeft", onlyOneLeft)
        return Robolectric.buildActivity(SettingsBankAccountDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLastAccountAndOneTheBankBlocksOrRestrictsCannotBeRemoved() {
        // The last valid account gets its own explanation, while the blocked and restricted cases
        // below share a different one.
        val last = details(account(2), onlyOneLeft = true)
        assertFalse(last.removeAccountButton.isEnabled)
        assertEquals(last.getString(R.string.settings_description_at_least_one_account), last.removalInfoText.text.toString())
        // Either flag alone is enough to disable removal.
        for (account in listOf(account(2, blocksRemoval = true), account(2, restrictsRemoval = true))) {
            val screen = details(account)
            assertFalse(screen.removeAccountButton.isEnabled)
            assertEquals(screen.getString(R.string.settings_description_delete_selected_account), screen.removalInfoText.text.toString())
        }
    }

    @Test
    fun aNewCardCanBeSavedOnlyWithAValidNumberExpiryHolderCodeAndIssuer() {
        val screen = Robolectric.buildActivity(SettingsCreateCreditCardActivity::class.java).setup().get()
        assertFalse(screen.saveButton.isEnabled)
        // The number is grouped in fours as it is set. It differs from the number accepted below
        // only in its last digit, and it is flagged as invalid.
        screen.cardNumber.setText("4111111111111112")
        assertEquals("4111 1111 1111 1112", screen.cardNumber.text.toString())
        assertEquals(screen.getString(R.string.settings_error_invalid_credit_card), screen.cardNumberLayout.error.toString())

        screen.cardNumber.setText("4111111111111111")
        // A valid number clears the error back to null.
        assertNull(screen.cardNumberLayout.error)
        // The date is shown without zero padding: month 3 and year 2031 give "3/2031".
        screen.onExpirationDateSet(3, 2031)
        assertEquals("3/2031", screen.cardExpirationDate.text.toString())
        screen.cardHolder.setText("Anna Muster")
        screen.cardCsv.setText("12")
        (screen.cardIssuer.getChildAt(0) as RadioButton).isChecked = true
        // Every other field is valid and an issuer is chosen, yet the two-digit code keeps saving
        // disabled; the third digit enables it.
        assertFalse(screen.saveButton.isEnabled)
        screen.cardCsv.setText("123")
        assertTrue(screen.saveButton.isEnabled)
    }
}
