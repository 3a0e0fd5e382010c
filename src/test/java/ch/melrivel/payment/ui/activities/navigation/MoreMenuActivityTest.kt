/*
 * Runs the more menu under Robolectric and reads its Compose rows as semantics nodes, whose merged
 * texts join a row's title and status. `tap` finds a node by its trimmed text and invokes the
 * click of the nearest clickable ancestor. The tests check the rows' server-fed statuses, a
 * missing status, a colour contrast, and a row's value after a limit is picked on the threshold
 * screen and the menu is restarted.
 */
package ch.melrivel.payment.ui.activities.navigation

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.R
import ch.bcv.melrivel.R as C
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import ch.melrivel.payment.ui.activities.settings.threshold.SettingsPaymentConfirmThresholdFragment
import app.SettingsPaymentConfirmThresholdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The more menu starts through the app's component, shows its rows with the account summary's
 * receive-money status and badge count from the replacement server, and a tapped row opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * Walks from the first node with the text up through its parents to the first node with an
     * OnClick action, invokes it, then runs the main looper so the click's effects take place.
     * first() throws if no node or ancestor matches.
     */
    private fun tap(activity: MoreMenuActivity, text: String) {
        generateSequence(nodes(activity.window.decorView).first { it.text().trim() == text }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRowsShowTheAccountAndOpenTheirScreens() {
        useServer(server)
        val activity = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        // "Money Receive money: on" is a row's title and status merged; it only appears once the
        // account summary has loaded.
        idleUntil { nodes(activity.window.decorView).any { it.text() == "Money Receive money: on" } }
        val texts = nodes(activity.window.decorView).map { it.text().trim() }
        // Trimming matches rows whose merged text carries spaces at either end; the assertion
        // message lists every text found.
        assertTrue(texts.toString(), listOf("Money Receive money: on", "Automatic approval Never", "Imprint").all { it in texts })
        // The badges row counts the badges won (the server's three finished challenges).
        assertTrue(texts.toString(), "3" in texts && "Badges could not be loaded." !in texts)

        tap(activity, "Imprint")
        assertEquals(SettingsImprintActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRowWithoutAStatusHasAnEmptySubtitleNotTheBarOfOneStillLoading() {
        useServer(server)
        val activity = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        idleUntil { nodes(activity.window.decorView).any { it.text() == "Money Receive money: on" } }
        val row = nodes(activity.window.decorView).first { it.text().startsWith("Express checkout") }
        // The Text property lists one entry per text; an empty second entry means a blank subtitle
        // rather than a loading indicator.
        assertEquals(listOf("Express checkout", ""), row.config[SemanticsProperties.Text].map { it.text })
    }

    @Test
    fun theRegisterButtonsWordReadsOnItsDarkFill() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // calculateContrast returns a ratio from 1 (same colour) to 21 (black on white); the
        // message shows the actual ratio when it is below 4.5.
        val contrast = ColorUtils.calculateContrast(context.getColor(C.color.brand_primary_color), context.getColor(C.color.brand_pairing_color_dark))
        assertTrue(contrast.toString(), contrast >= 4.5)
    }

    @Test
    fun backFromTheAutomaticApprovalTheRowShowsTheLimitPicked() {
        useServer(server)
        // The controller is kept so the test can drive the menu's lifecycle as Android would while
        // another activity is on top.
        val menu = Robolectric.buildActivity(MoreMenuActivity::class.java).setup()
        idleUntil { nodes(menu.get().window.decorView).any { it.text() == "Automatic approval Never" } }
        tap(menu.get(), "Automatic approval Never")
        val started = shadowOf(menu.get()).nextStartedActivity
        // The menu is paused, the threshold screen is set up, and only then is the menu stopped,
        // which follows the order Android uses when one activity starts another.
        menu.pause()
        val threshold = Robolectric.buildActivity(SettingsPaymentConfirmThresholdActivity::class.java, started).setup()
        menu.stop()
        val fragment = threshold.get().currentFragment as SettingsPaymentConfirmThresholdFragment
        // Waiting until Never is selected makes sure the fragment has loaded the current limit, so
        // the click below is not overwritten by that load.
        idleUntil { fragment.buttons.first { it.id == R.id.buttonConfirmThresholdNever }.isSelected }
        fragment.buttons.first { it.id == R.id.buttonConfirmThreshold20 }.performClick()
        // The wait ends once the server holds the limit 20, which shows the click was sent.
        idleUntil { server.confirmLimit() == "20" }

        threshold.pause().stop().destroy()
        // restart, start, resume is the path back to a stopped activity; the row is expected to
        // show the new limit fetched again.
        menu.restart().start().resume()
        idleUntil { nodes(menu.get().window.decorView).any { it.text() == "Automatic approval Above CHF 20.00" } }
        val texts = nodes(menu.get().window.decorView).map { it.text() }
        assertTrue(texts.toString(), "Automatic approval Above CHF 20.00" in texts)
    }
}
