/*
 * Exercises account closing through CloseAccountViewModel directly and through
 * CloseAccountActivity, against a stub server whose account holds 100.00. confirmClose records
 * which of three callbacks fired, as a string. Unloading the balance through the same Retrofit
 * service changes the outcome from unload to closed. The screen tests tap Compose nodes found by
 * text and click action. The last test closes the server to reach the failure dialog state.
 */
package o

import androidx.compose.ui.semantics.SemanticsActions
import app.CloseAccountDialogType
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitForNode
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Closing the account: the close-account screen's view model asks the backend (the replacement
 * server) to close it; money left on the account sends the user to unload it first.
 */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {
    /**
     * Both the view model and the tests' direct unload calls go through this one service, so they
     * act on the same account.
     */
    private val server = BackendServer.start(0)
    private val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)
    private val viewModel = CloseAccountViewModel(Repository(issuer))

    @After
    fun stop() = server.close()

    /** Confirms the dialog and waits for the check's outcome. */
    private fun confirmClose(): String? {
        var outcome: String? = null
        viewModel.showCloseAccountDialog()
        // Each callback writes a distinct outcome: closed, wait with its argument, or unload with
        // its argument; 100.00 left gives "unload 100.00".
        viewModel.closeAccount({ outcome = "closed" }, { outcome = "wait $it" }, { outcome = "unload $it" })
        // Stops on a callback or on a dialog state such as a failure; in the latter case the
        // result is null.
        idleUntil { outcome != null || viewModel.stateHolder.value.dialogType != null }
        return outcome
    }

    @Test
    fun theAccountClosesOnlyOnceItsMoneyIsUnloaded() {
        assertEquals("unload 100.00", confirmClose())
        // loading is reset once the check ends in the unload case.
        assertFalse(viewModel.stateHolder.value.loading)

        // runBlocking because unloadMoney suspends; it empties the account, so the next attempt
        // closes it.
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("100.00"), "CHF", "CH9300762011623852957")) }
        assertEquals("closed", confirmClose())
    }

    @Test
    fun theScreensCloseAccountButtonAsksFirstAndClosesAnEmptiedAccount() {
        useServer(server)
        // Emptied before the screen starts, so the confirmed close succeeds.
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("100.00"), "CHF", "CH9300762011623852957")) }
        val view = Robolectric.buildActivity(CloseAccountActivity::class.java).setup().get().window.decorView
        // The button read "Account", the closed page "Closed" twice, the instruction "Instruction: ..." (placeholder strings).
        waitForNode(view) { it.text() == "See how to close your account for the steps. Your connections to merchants are listed under Registered merchants." }
        // Requiring a click action picks the button rather than other text that reads the same;
        // its action is then invoked directly.
        waitForNode(view) { it.text() == "Close account" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The dialog's content lives in its own window, so its decor view is searched separately.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).contains("Close account?"))
        waitForNode(dialog) { it.text() == "Okay" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The closed text appearing shows the request went through.
        waitForNode(view) { it.text() == "Your account has been closed." }
    }

    @Test
    fun withMoneyLeftTheScreenSaysItIsToBePaidOutFirst() {
        useServer(server)
        // Without an unload, the account still holds 100.00 when the screen starts.
        val view = Robolectric.buildActivity(CloseAccountActivity::class.java).setup().get().window.decorView
        waitForNode(view) { it.text() == "Close account" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        waitForNode(ShadowDialog.getLatestDialog().window!!.decorView) { it.text() == "Okay" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The page read "Balance: 100.00" (placeholder string).
        waitForNode(view) { it.text() == "Your balance of CHF 100.00 must be paid out before you close your account." }
    }

    @Test
    fun aFailedRequestShowsTheErrorDialog() {
        // With the server closed, the request fails.
        server.close()
        // null means none of the three callbacks ran.
        assertEquals(null, confirmClose())
        // The failure appears as the Failure dialog type instead.
        assertTrue(viewModel.stateHolder.value.dialogType is CloseAccountDialogType.Failure)
        assertFalse(viewModel.stateHolder.value.loading)
    }
}
