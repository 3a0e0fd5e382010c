/*
 * Checks where the close-account button leads, tapping it through the Compose semantics tree and
 * reading the next intent the activity started. With the default setup it dials the hotline. With
 * a replaced configuration and app-switch helper, it opens the issuer app's store page until a
 * launcher activity of that package exists, and then opens the configured URL with the stored
 * phone number.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import o.SettingKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.AppSwitchHelper
import shared.CloseAccountConfiguration

/** The white-label close account, injected through the app's component: the account is closed in the issuer's app, or by phone. */
@RunWith(RobolectricTestRunner::class)
class ScCloseAccountActivityTest {
    private val activity = Robolectric.buildActivity(ScCloseAccountActivity::class.java).setup().get()

    /**
     * Idles so the composition exists, then invokes the OnClick action of the node that shows the
     * button label. It idles again so the click's work runs before the started intent is read.
     */
    private fun tapCloseAccount(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        nodes(activity.window.decorView, layout = true)
            .first { it.text() == activity.getString(R.string.settings_close_account_button) && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutTheIssuersAppTheHotlineIsCalled() {
        assertEquals("tel:" + activity.getString(R.string.settings_button_phone_number), tapCloseAccount().dataString)
    }

    @Test
    fun theIssuersAppGetsTheNumberItAsksForOrItsStorePageOpensWhenItIsMissing() {
        val bank = "ch.issuer.bank"
        activity.closeAccountConfiguration = object : CloseAccountConfiguration {
            override fun closeAccountUrl() = "https://bank.example/close?lang=de"
            override fun appPackageName() = bank
            override fun queryParameters() = setOf("msisdn")
        }
        activity.appSwitchHelper = AppSwitchHelper(bank)
        // commit() writes synchronously, so the number is stored before the tap.
        activity.encryptedPreferencesManager.preferences.edit().putString(SettingKey.PhoneNumber.key, "+41791234567").commit()

        assertEquals("market://details?id=$bank", tapCloseAccount().dataString)

        val main = ComponentName(bank, "$bank.Main")
        // A launcher activity registered for the package makes that app appear installed.
        shadowOf(activity.packageManager).addActivityIfNotPresent(main)
        shadowOf(activity.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The number follows lang=de with its plus sign percent-encoded: +41791234567 becomes
        // msisdn=%2B41791234567.
        assertEquals("https://bank.example/close?lang=de&msisdn=%2B41791234567", tapCloseAccount().dataString)
    }
}
