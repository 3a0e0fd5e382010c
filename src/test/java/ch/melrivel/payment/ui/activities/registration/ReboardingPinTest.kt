/*
 * Takes the registration activity to the PIN step of re-boarding before each test. It registers a
 * customer on the server, points the app's base URL at the server, and completes the phone and SMS
 * steps through Compose semantics actions. The helpers find nodes in the activity window or in a
 * showing dialog, invoke their text or click actions, and idle the main looper afterwards so the
 * UI settles before the next step. The tests then read the server's recorded re-boardings and PIN
 * resets, the navigation route, started intents and the stored registration flag.
 */
package ch.melrivel.payment.ui.activities.registration

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import common.PreferenceKeys
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.NavigationRoutes
import java.time.Duration

/**
 * Re-boarding by phone: a known customer's number and SMS code lead to the PIN step, whose PIN
 * re-boards this device on the replacement server and, once continued, opens home; a wrong PIN is
 * refused and a forgotten one reset.
 */
@RunWith(RobolectricTestRunner::class)
class ReboardingPinTest {
    /**
     * A new server is started for each test instance, since JUnit builds one instance per test.
     */
    private val server = BackendServer.start(0)
    private lateinit var activity: RegistrationActivity

    /**
     * Before each test, registers the customer on the server and walks the app through the phone
     * and SMS steps.
     */
    @Before
    fun knownCustomerAtThePinStep() {
        // The customer registered earlier, on another device, with this number and PIN.
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "private/routing/v1/registerCustomer")
                .post("""{"phoneNumber":"+41791234567","pin":"135790"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        (ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent)
            .baseUrlResolver().customBaseUrl = server.url()
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // Goes straight to the phone step instead of passing the earlier registration screens.
        activity.navController.navigate(NavigationRoutes.enterPhone.route)
        type("079 123 45 67")
        click("Next")
        // Advances the main looper's clock by 600 ms, so work the Next click posted with a delay
        // runs before the next field is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Waits until an input field is composed for the next step.
        waitFor { field() }
        // Continues once either the found number is on screen or the route is phone verification,
        // whichever the flow reaches first.
        idleUntil { texts(activity.window.decorView).any { it.contains("+41791234567") } || activity.navController.currentDestination?.route == NavigationRoutes.verifyPhone.route }
        // The SMS code. The "Welcome back" text then marks the PIN step as reached.
        type("12345")
        waitFor { texts(activity.window.decorView).firstOrNull { it == "Welcome back" } }
    }

    @After
    fun stop() = server.close()

    /**
     * The first node with a SetText action is the screen's input. It returns null while none is
     * composed, which waitFor treats as not ready yet.
     */
    private fun field(): SemanticsNode? =
        nodes(activity.window.decorView, unmerged = true).firstOrNull { it.config.contains(SemanticsActions.SetText) }

    private fun type(text: String) {
        // Invokes the field's SetText action with the text as an AnnotatedString, then idles so
        // the screen reacts to the new value.
        waitFor { field() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen and the dialog it shows, if any. */
    private fun windows() =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun click(text: String) {
        // Searches the screen and any showing dialog, so dialog buttons such as "Try again" are
        // found. Only nodes with a click action match, so a plain label with the same text is
        // skipped.
        waitFor { windows().flatMap { nodes(it) }.firstOrNull { it.text() == text && it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap on a link text, which takes touches rather than a click action. */
    private fun tapLink(text: String) {
        // The link is found by its text among the laid-out nodes and tapped at the center of its
        // window bounds.
        val center = waitFor { nodes(activity.window.decorView, layout = true).firstOrNull { it.text() == text } }.boundsInWindow.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, center.x, center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * True when any text in the screen or a showing dialog equals the given text exactly.
     */
    private fun shows(text: String) = windows().flatMap { texts(it) }.any { it == text }

    @Test
    fun theKnownCustomersPinReboardsThisDevice() {
        // The number the customer registered with is shown as found.
        assertTrue(shows("We found your account: +41791234567"))
        type("135790")
        click("Okay")

        // The route reaches finalReboarding only after the server has accepted the PIN.
        waitFor { activity.navController.currentDestination?.route?.takeIf { it == NavigationRoutes.finalReboarding.route } }
        // single() requires that exactly one re-boarding request reached the server.
        val request = server.reboardings().single()
        assertEquals("135790", request.get("pin").asString)
        assertEquals("+41791234567", request.get("oldPhoneNumber").asString)
        // A non-empty fingerprint shows the device sent its certificate along with the PIN.
        assertTrue(request.getAsJsonObject("caCert").get("fingerprint").asString.isNotEmpty())

        // The install is activated with the PIN as its lock: Continue goes to the lock setup, which opens home.
        click("Continue")
        assertEquals(HomeActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
        // The registration remains on the lock setup route while home is started above it.
        assertEquals(NavigationRoutes.lockSetup.route, activity.navController.currentDestination?.route)
        // The stored flag marks the registration as done for later starts.
        assertTrue(activity.encryptedPreferencesManager.get(PreferenceKeys.Registration.registrationDone))
    }

    @Test
    fun openingHomeClosesTheRegistration() {
        // Types the registered PIN, then confirms it so the flow reaches the final re-boarding
        // step.
        type("135790")
        click("Okay")
        waitFor { activity.navController.currentDestination?.route?.takeIf { it == NavigationRoutes.finalReboarding.route } }

        click("Continue")
        assertEquals(HomeActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
        // The completed registration does not stay beneath home.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPinIsRefusedAndAForgottenOneIsReset() {
        // Okay does nothing until the PIN has six digits: once the six-digit PIN typed after is refused,
        // it is the only one that reached the server.
        type("1357")
        click("Okay")
        type("999999")
        click("Okay")
        idleUntil { shows("Wrong PIN") }
        assertTrue(shows("Wrong PIN"))
        // Only the six-digit PIN was recorded by the server.
        assertEquals(listOf("999999"), server.reboardings().map { it.get("pin").asString })
        // After the refusal the flow stays on the PIN route.
        assertEquals(NavigationRoutes.reboardingPin.route, activity.navController.currentDestination?.route)
        click("Try again")

        // The link takes touches rather than a click action, so it is tapped instead of clicked.
        tapLink("Forgot PIN?")
        idleUntil { shows("You can reset your PIN with a code sent by SMS.") }
        // The reset request carried the customer's known number to the server.
        assertEquals(listOf("+41791234567"), server.pinResetNumbers())
        // Closes the reset dialog, after which its text must be gone.
        click("Cancel")
        assertTrue(!shows("You can reset your PIN with a code sent by SMS."))
    }

    @Test
    fun aModuleErrorIsShownAndContactSupportWaitsForItsButton() {
        var contacted = false
        // The error is passed with its key and a contact-support callback. Merely showing the
        // error must not run the callback.
        activity.onModuleError(ModuleError("pkapp_twintlibrary_network_error_unexpectedResponse", "unexpected"), null) { contacted = true }
        idleUntil { shows("The server sent an unexpected answer.") }
        assertTrue(shows("The server sent an unexpected answer.") && !contacted)
        // dialogButton0 is the shown dialog's button. Clicking it is what runs the contact-support
        // callback.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { contacted }
        assertTrue(contacted)
    }
}
