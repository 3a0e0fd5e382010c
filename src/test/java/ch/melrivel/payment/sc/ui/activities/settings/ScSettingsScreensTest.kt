/*
 * Starts the white-label settings screens, taps their rows by view id and checks the intent each
 * tap starts. tap() pops the newest started intent, so each tap's intent is read before the next
 * tap. The terms test also builds both legal screens from the intents it got, to check the text
 * each one shows.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import ch.melrivel.payment.R
import o.DataProtectionActivity
import o.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The white-label settings screens, started through the app's component, open what their rows and buttons name. */
@RunWith(RobolectricTestRunner::class)
class ScSettingsScreensTest {
    /**
     * The activity is created, started and resumed before it is returned.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun Activity.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        // ButterKnife's debouncing takes the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theTermsRowsOpenTheConditionsTheDataProtectionAndTheThirdPartySoftwarePage() {
        val screen = start(ScSettingsTermsAndConditionsActivity::class.java)
        // In-app screens are identified by the class name of the intent's component.
        val conditions = screen.tap(R.id.conditionOfUseWebsite)
        assertEquals(TermsAndConditionsActivity::class.java.name, conditions.component!!.className)
        val dataProtection = screen.tap(R.id.dataProtectionWebsite)
        assertEquals(DataProtectionActivity::class.java.name, dataProtection.component!!.className)
        // Both open on their texts.
        assertEquals(screen.getString(R.string.common_description_terms_and_conditions),
            Robolectric.buildActivity(TermsAndConditionsActivity::class.java, conditions).setup().get().legalText.text.toString())
        assertEquals(screen.getString(R.string.common_description_data_protection),
            Robolectric.buildActivity(DataProtectionActivity::class.java, dataProtection).setup().get().legalText.text.toString())
        // The third-party software row leaves the app: it starts an ACTION_VIEW whose data is the
        // link string resource.
        val link = screen.tap(R.id.thirdPartySoftwareWebsite)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(screen.getString(R.string.pkapp_moreThirdPartySoftware_linkAndroid), link.dataString)
    }

    @Test
    fun changingThePhoneNumberCallsSupport() {
        val screen = start(SettingsPhoneNumberChangeActivity::class.java)
        // ACTION_DIAL opens the dialer with the support number filled in; it does not place the
        // call.
        val call = screen.tap(R.id.callSupport)
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:" + screen.getString(R.string.settings_button_phone_number), call.dataString)
    }
}
