/*
 * Runs the onboarding flow against a backend started locally for each test. The first test drives
 * the real activities from the pager's last step through the success screen to home. It checks
 * what the server stored, the activation flag and the published shortcuts. The second test builds
 * the step's presenter directly over a Retrofit service whose server is already closed, and
 * records which view callbacks the failure triggers.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.NotificationSettingsOnboardingPresenter
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.onboarding.fragments.NotificationSettingsOnboardingFragment
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import common.NotificationSettingsContract
import common.PreferencesProvider
import java.net.URL
import o.EncryptedSharedPreferencesFactory
import o.SdkRetrofitClient
import o.SettingKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The onboarding pager's last step sends the notification switches to the backend (the replacement
 * server) and, continuing past it, activates the install and opens the success screen (started through the
 * app's component); its button publishes the shortcuts of the activated user and opens home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSuccessActivityTest {
    /**
     * Port 0 lets the system pick a free port, so server.url() is the only way to reach it. JUnit
     * creates a new instance for each test method, so each test gets its own server.
     */
    private val server = BackendServer.start(0)

    /**
     * Runs after every test so the server's port is released.
     */
    @After
    fun stop() = server.close()

    @Test
    fun theLastStepSavesTheSwitchesAndOpensTheSuccessScreenWhichOpensHome() {
        val context: Context = ApplicationProvider.getApplicationContext()
        (context as MelrivelApplication).let { (it.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url() }
        // setup() takes the activity through create, start and resume.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.fragmentContainer)
        // Jumps to the last page without a smooth scroll, so the notification step is created
        // without walking the earlier pages. itemCount - 1 is the last index: with 4 pages, index
        // 3.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        // waitFor repeats until the lambda returns non-null. The fragment only counts once its
        // view exists, because the switches and the button are read from that view.
        val step = waitFor { onboarding.supportFragmentManager.fragments.filterIsInstance<NotificationSettingsOnboardingFragment>().firstOrNull { it.view != null } }
        step.accountSwitch.isChecked = true
        step.marketingSwitch.isChecked = false
        // Saving the switches and moving on run asynchronously, so the next line waits for a
        // started activity instead of checking at once.
        step.continueButtons.btnPrimary.performClick()
        val started = waitFor { shadowOf(onboarding).nextStartedActivity }
        // Reads back what the server stored with a plain GET on the notification settings path.
        // The whole body is passed as the assertion message, so a failure shows it.
        val saved = URL(server.url() + "smartphone/service/v22/privateCustomers/notificationSettings").readText()
        assertTrue(saved, saved.contains("\"type\":\"ACCOUNT\",\"enabled\":true"))
        assertTrue(saved, saved.contains("\"type\":\"MARKETING\",\"enabled\":false"))
        // The started intent must target the success screen by class name.
        assertEquals(OnboardingSuccessActivity::class.java.name, started.component!!.className)
        // Onboarding closes itself after starting the success screen, so it does not stay beneath
        // it.
        assertTrue(onboarding.isFinishing)
        // Onboarding's end activates the install (so the success screen publishes the shortcuts below).
        assertTrue(PreferencesProvider(EncryptedSharedPreferencesFactory(context)).sharedPreferences.getBoolean(SettingKey.Keys.USER_ACTIVATED.key, false))

        // Built from the exact intent onboarding started, so the success screen sees the same
        // extras.
        val success = Robolectric.buildActivity(OnboardingSuccessActivity::class.java, started).setup().get()
        // Idles the main looper so the Compose content is composed before its semantics nodes are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the button by its text among nodes that carry a click action. It then invokes that
        // action directly instead of dispatching a touch.
        nodes(success.window.decorView, layout = true)
            .first { it.text() == "Explore Melrivel" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Home must be the next activity, and the success screen must finish behind it.
        assertEquals(HomeActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
        assertTrue(success.isFinishing)
        // The shortcut ids are read from the system's ShortcutManager after home is opened.
        val shortcuts = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.map { it.id }.toSet()
        // Compared as sets, so their order does not matter. Exactly these four ids must be
        // present.
        assertEquals(setOf("P2PSendShortcut", "P2PSplitShortcut", "codeShortcut", "beaconShortcut"), shortcuts)
    }

    @Test
    fun withoutTheBackendTheLastStepShowsTheOfflineAlertAndStays() {
        // The URL is taken before closing, so the Retrofit client targets a port with nothing
        // listening and its call fails to connect.
        val url = server.url()
        server.close()
        // The SDK's own Moshi builder makes this client convert bodies the same way the app's
        // client does.
        val service = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build())).build()
            .create(SmartphoneNetworkService::class.java)
        // Each view callback appends its own marker, so the list records both which callbacks ran
        // and their order.
        val shown = mutableListOf<String>()
        val presenter = NotificationSettingsOnboardingPresenter(service)
        presenter.attachView(object : NotificationSettingsContract.View {
            override fun navigateNext() { shown += "next" }
            override fun isAccountNotificationsChecked() = true
            override fun isPaymentNotificationsChecked() = true
            override fun isProductNotificationsChecked() = false
            override fun isMarketingNotificationsChecked() = false
            override fun showOfflineAlert() { shown += "offline" }
            override fun showError(e: Throwable) { shown += "error" }
        })
        // onContinue reads the four switch answers from the view above and sends them through the
        // service.
        presenter.onContinue()
        // The answer arrives asynchronously. idleUntil drives the looper until a callback has run,
        // then the list must hold only the offline alert, with neither navigation nor the generic
        // error.
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("offline"), shown)
    }
}
