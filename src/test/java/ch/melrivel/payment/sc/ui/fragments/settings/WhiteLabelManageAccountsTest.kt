/*
 * Drives the accounts-and-cards settings screen under Robolectric against a backend stub, checking
 * the listed accounts, the chosen defaults, the rollback when the backend rejects a change, the
 * detail screens and the add menu. Each test instance starts its own stub in a field initializer,
 * and the init block points the app component's base URL at it before any activity is built. The
 * stub is closed after each test. open() stores the strong-authentication flag, builds the
 * activity and waits until the deposit list has rows, so every test starts from a loaded screen.
 * Three extension helpers read a funding radio view's rows by their identifier text.
 */
package ch.melrivel.payment.sc.ui.fragments.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.AddBankAccountSettingsPage
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.sc.ui.activities.settings.SettingsBankAccountDetailsActivity
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreditCardDetailsActivity
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase
import ch.melrivel.payment.testing.idleUntil
import common.BankAccount
import common.PreferencesProvider
import o.SettingsManageAccountsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The white-label accounts and cards screen and the add bank account screen, started through the app's component, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelManageAccountsTest {
    /**
     * A fresh stub for each test instance; its url() becomes the app's base URL in the init block.
     */
    private val server = BackendServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
    /**
     * The cast is needed because baseUrlResolver() is reached through the generated component
     * type.
     */
    private val component = context.component() as DaggerApplicationComponent

    init {
        // This runs in the constructor, so it comes before any activity a test method builds;
        // screens built earlier would talk to another base URL.
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    /**
     * Some tests close the stub themselves to make requests fail; it is closed here again after
     * every test.
     */
    @After
    fun stop() = server.close()

    /**
     * Writes the flag with commit(), which stores it synchronously, so the activity reads the new
     * value when it is set up. Without strong authentication (strong = false) the screen shows the
     * weak-auth hint. Returns the activity together with its current fragment.
     */
    private fun open(strong: Boolean = true): Pair<SettingsManageAccountsActivity, SettingsManageAccountsFragment> {
        context.getSharedPreferences(PreferencesProvider.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("whitelabel_user_strong_authenticated", strong).commit()
        val activity = Robolectric.buildActivity(SettingsManageAccountsActivity::class.java).setup().get()
        val fragment = activity.currentFragment as SettingsManageAccountsFragment
        // The expression parses as (childCount ?: 0) > 0, so a container that is still null counts
        // as having no rows and the wait goes on.
        idleUntil { fragment.depositContainer?.childCount ?: 0 > 0 }
        return activity to fragment
    }

    /**
     * Row titles in child order. Every child must hold an accountIdentifier text view, or
     * findViewById returns null and the call fails.
     */
    private fun FundingRadioViewBase<*>.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.accountIdentifier).text.toString() }

    /**
     * The first row with exactly this title; first() throws NoSuchElementException when no row
     * matches.
     */
    private fun FundingRadioViewBase<*>.row(title: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.accountIdentifier).text.toString() == title }

    /**
     * Titles of the rows whose radio button is checked. A one-element list means exactly one row
     * is the default.
     */
    private fun FundingRadioViewBase<*>.checked() = (0 until childCount).map { getChildAt(it) }
        .filter { it.findViewById<RadioButton>(R.id.radioButton).isChecked }
        .map { it.findViewById<TextView>(R.id.accountIdentifier).text.toString() }

    /**
     * The stub's data gives two bank accounts for deposits and the same two plus a Visa card for
     * withdrawals. Picking the card sends a request, and the stub's recorded defaults become
     * listOf(1, 3).
     */
    @Test
    fun theAccountsAndCardsShowWithTheirDefaultsAndAPickedCardBecomesTheWithdrawalDefault() {
        val (_, fragment) = open()
        assertEquals(listOf("Private account", "Savings account"), fragment.depositContainer.titles())
        assertEquals(listOf("Private account", "Savings account", "Visa"), fragment.withdrawalContainer.titles())
        assertEquals(listOf("Private account"), fragment.depositContainer.checked())

        fragment.withdrawalContainer.row("Visa").findViewById<View>(R.id.radioButton).performClick()
        // The update goes over the network in the background, so the test idles until the stub has
        // recorded it before asserting.
        idleUntil { server.defaultAccounts() == listOf(1, 3) }
        assertEquals(listOf(1, 3), server.defaultAccounts())
        assertEquals(listOf("Visa"), fragment.withdrawalContainer.checked())
    }

    /**
     * With the stub closed, the request for the new default fails. The radio selection changes at
     * once, then returns to the earlier default when the failure comes back.
     */
    @Test
    fun aDefaultTheBackendDoesNotTakeGoesBackToThePreviousOne() {
        val (_, fragment) = open()
        server.close()
        fragment.depositContainer.row("Savings account").findViewById<View>(R.id.radioButton).performClick()
        // This is checked right after the click, before the failed answer has been handled.
        assertEquals(listOf("Savings account"), fragment.depositContainer.checked())
        idleUntil { fragment.depositContainer.checked() == listOf("Private account") }
        assertEquals(listOf("Private account"), fragment.depositContainer.checked())
    }

    @Test
    fun aWithdrawalDefaultTheBackendDoesNotTakeGoesBackToThePreviousOne() {
        val (_, fragment) = open()
        // The withdrawal default from before the click, which the screen must restore; the later
        // assertion pins it to the private account.
        val before = fragment.withdrawalContainer.checked()
        server.close()
        fragment.withdrawalContainer.row("Visa").findViewById<View>(R.id.radioButton).performClick()
        assertEquals(listOf("Visa"), fragment.withdrawalContainer.checked())
        idleUntil { fragment.withdrawalContainer.checked() == before }
        assertEquals(listOf("Private account"), fragment.withdrawalContainer.checked())
    }

    /**
     * Opens the savings account's details, removes the account there, and hands the result back to
     * the list, which then reloads with one deposit row.
     */
    @Test
    fun anAccountsDetailsOpenAndItsRemovalShowsInTheList() {
        val (activity, fragment) = open()
        // The details button stands on the screen (it was an empty, zero-height layout).
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.depositContainer.row("Savings account").findViewById<View>(R.id.fundingDetails).height > 0)
        fragment.depositContainer.row("Savings account").findViewById<View>(R.id.fundingDetails).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsBankAccountDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("CH56 0483 5012 3456 7800 9", (details.getSerializableExtra("account") as BankAccount).iban)
        // The default passed is true, so this passes only when the extra is present and set to
        // false: two accounts remain.
        assertFalse(details.getBooleanExtra("hasOnlyOneValidAccountLeft", true))

        // Started activities are only recorded under Robolectric, so the details screen is built
        // by hand from the captured intent.
        val screen = Robolectric.buildActivity(SettingsBankAccountDetailsActivity::class.java, details).setup().get()
        screen.removeAccountButton.performClick()
        idleUntil { screen.isFinishing }
        // The result is delivered by hand as well, as if the details screen had returned RESULT_OK
        // to the list.
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, Intent())
        // The list reloads from the stub in the background; the wait ends once it shows a single
        // row.
        idleUntil { fragment.depositContainer.childCount == 1 }
        assertEquals(listOf("Private account"), fragment.depositContainer.titles())
    }

    /**
     * The card details show the stub's card data. Deleting asks for confirmation in a dialog, and
     * after the deletion the withdrawal list holds only the two bank accounts.
     */
    @Test
    fun aCardsDetailsOpenAndTheCardIsDeletedOnceConfirmed() {
        val (activity, fragment) = open()
        fragment.withdrawalContainer.row("Visa").findViewById<View>(R.id.fundingDetails).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsCreditCardDetailsActivity::class.java.name, details.component!!.className)

        val screen = Robolectric.buildActivity(SettingsCreditCardDetailsActivity::class.java, details).setup().get()
        assertEquals("4111 xxxx xxxx 1111", screen.cardNumber.text.toString())
        assertEquals("8/2029", screen.cardExpirationDate.text.toString())
        assertEquals("Anna Muster", screen.cardHolder.text.toString())
        screen.deleteCreditCardButton.performClick()
        // The confirmation dialog's first button confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { screen.isFinishing }
        // The stub's card list is empty once the details screen finishes.
        assertEquals(emptyList<Int>(), server.creditCardIds())
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, Intent())
        idleUntil { fragment.withdrawalContainer.childCount == 2 }
        assertEquals(listOf("Private account", "Savings account"), fragment.withdrawalContainer.titles())
    }

    /**
     * Opening the floating menu shows its add-bank-account button and the shadow behind it. The
     * button starts the add page, whose list holds the one account that can still be added. Its
     * add button stays disabled until an account is picked.
     */
    @Test
    fun theAddMenuOpensTheNewBankAccountScreenWhichListsTheAccountsThatCanBeAdded() {
        val (activity, fragment) = open()
        // A click on the collapsed menu expands it.
        fragment.floatingActionsMenu.performClick()
        assertEquals(View.VISIBLE, fragment.addBankAccountFAB.visibility)
        assertEquals(View.VISIBLE, fragment.shadow.visibility)
        // The open menu's buttons stand on the screen (the shadow before them took all the height).
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.addBankAccountFAB.height > 0)
        fragment.addBankAccountFAB.performClick()
        // Lets any work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(AddBankAccountSettingsPage::class.java.name, add.component!!.className)

        val page = Robolectric.buildActivity(AddBankAccountSettingsPage::class.java, add).setup().get()
        val addFragment = page.currentFragment as ScSettingsAddBankAccountFragment
        // The add page loads its accounts from the stub, and the wait ends when the list has a
        // row.
        idleUntil { addFragment.accountsContainer?.childCount ?: 0 > 0 }
        assertEquals(listOf("Joint account"), addFragment.accountsContainer.titles())
        assertFalse(addFragment.addButton.isEnabled)
        addFragment.accountsContainer.getChildAt(0).findViewById<View>(R.id.radioButton).performClick()
        // Choosing a row is what enables the add button.
        assertTrue(addFragment.addButton.isEnabled)
    }

    /**
     * With the strong-authentication flag false, the screen shows the hint and the add menu is
     * disabled.
     */
    @Test
    fun aUserNotYetVerifiedCannotAddAccountsOrCards() {
        val (_, fragment) = open(strong = false)
        assertEquals(View.VISIBLE, fragment.weakAuthInfoText.visibility)
        assertFalse(fragment.floatingActionsMenu.isEnabled)
    }
}
