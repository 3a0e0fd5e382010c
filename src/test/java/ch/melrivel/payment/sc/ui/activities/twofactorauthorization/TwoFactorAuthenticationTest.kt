/*
 * Drives the two-factor authorization against a stub backend. The authorization activity starts
 * the web-view activity for a result. The test then fetches the bank page from the stub itself,
 * offers its redirect to the web view's client as a WebResourceRequest, and passes each result
 * back by hand. authorize() performs that round trip and returns the finished authorization
 * activity, whose result code and intent the tests read. The tests cover a PIN reset started from
 * its choice dialog, a forged code, leaving the bank page with back, and a rotation in demo mode.
 */
package ch.melrivel.payment.sc.ui.activities.twofactorauthorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import java.net.HttpURLConnection
import java.net.URL
import android.os.Looper
import common.PreferencesProvider
import ch.melrivel.payment.sc.ui.security.PinResetState
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog
import o.PinResetChoiceDialog
import o.ResultActivity
import o.SettingKey
import o.SettingsSecurityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The white-label PIN reset through the bank's two-factor authorization, injected through the app's component: the app starts it on the replacement
 * server, the bank's page (opened in the web view) confirms it, and the app trades the code for a token.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthenticationTest {
    /**
     * Declared before app, because app's initializer reads server.url() and property initializers
     * run in declaration order.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * Points the component at the stub when the test instance is built, before any activity
     * exists.
     */
    private val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        .also { (it.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url() }

    private fun authorize(type: String, redirect: ((String) -> String)?) =
        authorize(Intent(app, TwoFactorAuthenticationActivity::class.java).putExtra("type", type), redirect)

    /**
     * Starts the authorization and opens its web view; the web view's redirect back to the app is handed to [redirect],
     * or without one the user leaves the bank's page with back.
     */
    private fun authorize(intent: Intent, redirect: ((String) -> String)?): TwoFactorAuthenticationActivity {
        val activity = Robolectric.buildActivity(TwoFactorAuthenticationActivity::class.java, intent).setup().get()
        val started = idleUntilStarted(activity)
        assertEquals(TwoFactorAuthenticationWebViewActivity::class.java.name, started.intent.component!!.className)

        val webActivity = Robolectric.buildActivity(TwoFactorAuthenticationWebViewActivity::class.java, started.intent).setup().get()
        val page = shadowOf(webActivity.webView).lastLoadedUrl
        // The web view must have loaded an authorization page of the stub.
        assertTrue(page, page.startsWith(server.url() + "exposed/authorization/"))
        if (redirect == null) {
            webActivity.onBackPressed()
        } else {
            confirm(webActivity, page, redirect)
        }
        assertTrue(webActivity.isFinishing)
        // Robolectric does not deliver an activity result by itself, so the web activity's code
        // and intent are passed to the starter here. The test then waits for the starter to
        // finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(webActivity).resultCode, shadowOf(webActivity).resultIntent)
        idleUntil { activity.isFinishing }
        return activity
    }

    private fun confirm(webActivity: TwoFactorAuthenticationWebViewActivity, page: String, redirect: (String) -> String) {
        // The bank's page, as the user confirms it there: the server answers with the redirect back to the app.
        val confirm = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read.
        confirm.instanceFollowRedirects = false
        assertEquals(302, confirm.responseCode)
        val location = Uri.parse(redirect(confirm.getHeaderField("Location")))
        // Only the URL carries data; the other members describe a main-frame redirect with no
        // gesture and no headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = location
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took the URL itself instead of letting the web view load it.
        assertTrue(shadowOf(webActivity.webView).webViewClient.shouldOverrideUrlLoading(webActivity.webView, request))
    }

    /**
     * What [activity] starts for a result, once it does. Robolectric lists every start of the test (an earlier error
     * screen too, started with no result wanted), newest first: those are passed over.
     */
    private fun idleUntilStarted(activity: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil {
            // Pops entries until the queue returns null and keeps the first one with a
            // non-negative request code; a plain startActivity call is recorded with -1. Popped
            // entries are gone for any later read.
            started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }
            started != null
        }
        return started!!
    }

    @Test
    fun thePinResetDialogAuthorizesTheResetAtTheBankAndSendsItsTokenThenAsksForTheOneTimePin() {
        val host = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        val dialog = PinResetChoiceDialog()
        dialog.show(host.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.selfResetPin!!.isChecked = true
        dialog.buttons!!.btnPrimary.performClick()
        // The reset is marked started as soon as the authorization is launched, before any token
        // exists.
        assertEquals(PinResetState.STARTED, dialog.pinResetStateManager!!.state)
        val launched = shadowOf(host).nextStartedActivityForResult
        assertEquals("PIN_RESET", launched.intent.getStringExtra("type"))

        // The confirmed authorization returns the server's token for the reset request.
        val twoFactor = authorize(launched.intent) { it }
        assertEquals(Activity.RESULT_OK, shadowOf(twoFactor).resultCode)
        val token = shadowOf(twoFactor).resultIntent.getStringExtra("jwt_token")!!
        // The type sent in the intent, PIN_RESET, appears in the token's prefix.
        assertTrue(token, token.startsWith("Bearer twofactor-PIN_RESET"))
        // The result is passed by hand to the host, which then sends the reset; the wait ends once
        // the stub counts one.
        shadowOf(host).receiveResult(launched.intent, shadowOf(twoFactor).resultCode, shadowOf(twoFactor).resultIntent)
        idleUntil { server.pinResets() == 1 }
        assertEquals(1, server.pinResets())
        assertTrue(host.supportFragmentManager.fragments.any { it is WhitelabelOneTimePinDialog })
    }

    @Test
    fun aCodeTheBankDidNotGiveIsRefusedWithTheErrorScreenAndLeavingTheBankPageCancelsQuietly() {
        // Replaces the code's value up to the next & or the end of the URL: "code=abc&state=x"
        // becomes "code=forged&state=x", a code the stub did not issue.
        val refused = authorize("TRANSACTION_AUTHORIZATION") { it.replace(Regex("code=[^&]+"), "code=forged") }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
        // Reads started intents until it finds the error screen; first throws if the queue runs
        // out without one.
        val error = generateSequence { shadowOf(refused).nextStartedActivity }
            .first { it.component!!.className == ResultActivity::class.java.name }
        assertEquals(refused.getString(R.string.two_factor_authentication_error_finalizing), error.getStringExtra("ResultActivitySubtitle"))

        val left = authorize("TRANSACTION_AUTHORIZATION", null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
        assertTrue(generateSequence { shadowOf(left).nextStartedActivity }.none { it.component!!.className == ResultActivity::class.java.name })
    }

    @Test
    fun inDemoModeTheScreenSurvivesARotation() {
        // Demo mode is switched on in the shared preferences before the activity is built.
        app.getSharedPreferences(PreferencesProvider.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(SettingKey.DemoMode.key, true).commit()
        val intent = Intent(app, TwoFactorAuthenticationActivity::class.java).putExtra("type", "PIN_RESET")
        // recreate() destroys and rebuilds the activity as a rotation does; the test passes if
        // neither step throws.
        Robolectric.buildActivity(TwoFactorAuthenticationActivity::class.java, intent).setup().recreate()
    }
}
