package ch.melrivel.payment.ui.activities.settings

import android.app.Activity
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

/** The settings screens AppLink opens, started through the app's component, show what their presenters load. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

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
    fun helpAndContactShowsTheHotlineAndTheEmail() {
        val screen = start(SettingsHelpAndContactActivity::class.java)
        assertEquals(screen.getString(R.string.settings_button_contact_phone_number), screen.text(R.id.melrivelHotline))
        assertEquals(screen.getString(R.string.settings_button_contact_email), screen.text(R.id.email))
        // Each number stands under the title that says what it is for.
        assertEquals("Hotline", screen.text(R.id.melrivelHotlineSectionTitle))
        assertEquals("Block the app (lost or stolen phone)", screen.text(R.id.melrivelHotlineLockSectionTitle))
        assertEquals(1, titles(screen.window.decorView))
    }
}
