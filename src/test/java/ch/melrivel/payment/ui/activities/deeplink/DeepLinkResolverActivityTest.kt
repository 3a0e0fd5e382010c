package ch.melrivel.payment.ui.activities.deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import ch.melrivel.payment.ui.activities.start.StartActivity
import common.PreferencesProvider
import o.EncryptedSharedPreferencesFactory
import o.SettingKey
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deep-link screen, started through the app's component with a melrivel:// link as the
 * manifest's VIEW filter delivers it: an activated user's link opens its screen (new and old
 * paths, and a link the processor resolves through its activity provider), the device settings
 * link the device's settings, a home link and a link the app does not know open home; the
 * resolver itself closes, and without a link closes its task. Before activation a link opens the start screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun resolve(link: String) = Robolectric.buildActivity(DeepLinkResolverActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeepLinkResolverActivity::class.java)).setup().get()

    private fun open(link: String): Intent {
        val resolver = resolve(link)
        assertTrue(resolver.isFinishing)
        return shadowOf(resolver).nextStartedActivity
    }

    @Test
    fun aLinkBeforeActivationOpensTheStartScreen() {
        val resolver = resolve("melrivel://ch.melrivel.wallet/more/imprint")
        assertEquals(StartActivity::class.java.name, shadowOf(resolver).nextStartedActivity.component!!.className)
    }

    @Test
    fun anActivatedUsersLinksOpenTheirScreens() {
        PreferencesProvider(EncryptedSharedPreferencesFactory(context)).sharedPreferences.edit()
            .putBoolean(SettingKey.Keys.USER_ACTIVATED.key, true).commit()

        val imprint = open("melrivel://ch.melrivel.wallet/more/imprint")
        assertEquals(SettingsImprintActivity::class.java.name, imprint.component!!.className)
        assertTrue(imprint.getBooleanExtra("NavigationBaseActivity.intentExtraForceBackToHome", false))
        assertEquals(SettingsSecurityActivity::class.java.name,
            open("melrivel://ch.melrivel.wallet/more/security").component!!.className)
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent("android.settings.SETTINGS"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        assertEquals("android.settings.SETTINGS", open("melrivel://ch.melrivel.wallet/device/systemsettings").action)
        assertEquals(HomeActivity::class.java.name, open("melrivel://ch.melrivel.wallet/jalleria").component!!.className)
        assertEquals(HomeActivity::class.java.name, open("melrivel://ch.melrivel.wallet/abc").component!!.className)

        // An intent without a link opens nothing: the resolver's task closes.
        val none = Robolectric.buildActivity(DeepLinkResolverActivity::class.java,
            Intent(Intent.ACTION_VIEW).setClass(context, DeepLinkResolverActivity::class.java)).setup().get()
        assertTrue(none.isFinishing)
        assertNull(shadowOf(none).nextStartedActivity)
    }
}
