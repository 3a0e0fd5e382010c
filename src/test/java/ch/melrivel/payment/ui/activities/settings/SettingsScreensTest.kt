package ch.melrivel.payment.ui.activities.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screens AppLink opens, started through the app's component, show what their presenters load and open what their links name. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the view and returns what it started, from the screen or, for a custom tab, from the app. */
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** How many title views stand under [view]. */
    private fun titles(view: View): Int = (if (view.id == R.id.toolbarTitleText) 1 else 0) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { titles(group.getChildAt(it)) } } ?: 0)

    @Test
    fun theImprintShowsTheWebsiteAndTheAppVersion() {
        val screen = start(SettingsImprintActivity::class.java)
        assertEquals(screen.getString(R.string.settings_imprint_link_website), screen.text(R.id.website))
        assertEquals("1.0", screen.text(R.id.appVersion))
        // The version stands beside its label (it stood bare above the contact lines).
        val versionRow = screen.findViewById<View>(R.id.appVersion).parent as ViewGroup
        assertEquals("App version", (versionRow.getChildAt(0) as TextView).text.toString())
        // Its title stands in the toolbar only (the page held a second, empty one).
        assertEquals(1, titles(screen.window.decorView))
        assertEquals("Imprint", screen.text(R.id.toolbarTitleText))
        assertEquals(screen.getString(R.string.settings_imprint_link_website), screen.tap(R.id.website)?.dataString)
    }

    @Test
    fun theTermsShowTheConditionsOfUseLink() {
        val screen = start(SettingsTermsAndConditionsActivity::class.java)
        val row = screen.findViewById<ListRowSubLine>(R.id.conditionOfUseWebsite)
        assertEquals(screen.getString(R.string.pkapp_conditionsOfUse_link_conditionOfUse),
            row.findViewById<TextView>(R.id.listRowDescription).text.toString())
        // The third-party software link says what it opens (it showed its bare address).
        assertEquals("Third-party software", screen.text(R.id.thirdPartySoftwareWebsite))
    }

    @Test
    fun theTermsRowsOpenTheConditionsOfUseAndTheThirdPartySoftwarePages() {
        val screen = start(SettingsTermsAndConditionsActivity::class.java)
        assertEquals("https://www.wallet.example/conditions-of-use", screen.tap(R.id.conditionOfUseWebsite)?.dataString)
        assertEquals("https://www.wallet.example/third-party-software", screen.tap(R.id.thirdPartySoftwareWebsite)?.dataString)
    }

    @Test
    fun helpAndContactShowsTheHotlineAndTheEmail() {
        val screen = start(SettingsHelpAndContactActivity::class.java)
        assertEquals(screen.getString(R.string.settings_button_contact_phone_number), screen.text(R.id.melrivelHotline))
        assertEquals(screen.getString(R.string.settings_button_contact_email), screen.text(R.id.email))
        // Each number stands under the title that says what it is for.
        assertEquals("Hotline", screen.text(R.id.melrivelHotlineSectionTitle))
        assertEquals("Block the app (lost or stolen phone)", screen.text(R.id.melrivelHotlineLockSectionTitle))
        assertEquals(1, titles(screen.window.decorView))
        screen.tap(R.id.melrivelHotline)!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:" + screen.getString(R.string.settings_button_contact_phone_number), it.dataString)
        }
    }
}
