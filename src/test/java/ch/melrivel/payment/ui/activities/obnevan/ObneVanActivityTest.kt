package ch.melrivel.payment.ui.activities.obnevan

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.waitForNode
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity
import o.PersonalDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * MELRIVEL ID: the more menu's card opens it; without a stored one it is created from the data the
 * replacement server imports, once its e-mail is entered and the conditions are accepted; a stored
 * one is shown, its address changed and saved, and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class ObneVanActivityTest {
    private val server = BackendServer.start(0)

    private var started: ActivityController<ObneVanActivity>? = null

    @After
    fun stop() {
        // Ends the tutorial's animation, should a test stop on it: Compose's main dispatcher outlives the test.
        started?.destroy()
        ShadowChoreographer.setPaused(false)
        server.close()
    }

    /** The stored MELRIVEL IDs' address. */
    private val address = """{"firstName":"Anna","lastName":"Muster","streetNameAndNumber":"Bahnhofstrasse 1","postalCode":"8001","city":"Zürich","countryName":"Switzerland"}"""

    /** The first node whose text (a clickable row's merged texts) holds [text] and that passes [test]. */
    private fun waitFor(view: View, text: String, test: (SemanticsNode) -> Boolean = { true }) =
        waitForNode(view) { text in it.text() && test(it) }

    private fun tap(view: View, text: String) {
        generateSequence(waitFor(view, text)) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(view: View, label: String, text: String) {
        waitFor(view, label) { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View) = nodes(view, layout = true).map { it.text() }

    private fun register(customer: String) {
        (URL(server.url() + "private/routing/v1/registerCustomer").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(customer.toByteArray()) }
            assertEquals(200, responseCode)
        }
    }

    /** Stores a MELRIVEL ID on the replacement server, as an earlier session of the app would have. */
    private fun store(obneVan: String) {
        (URL(server.url() + "smartphone/service/twintidservice/v1/obnevan").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(obneVan.toByteArray()) }
            assertEquals(204, responseCode)
        }
    }

    private fun useServer() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
    }

    private fun start(): ObneVanActivity = Robolectric.buildActivity(ObneVanActivity::class.java).also { started = it }.setup().get()

    /**
     * Stores a MELRIVEL ID with two phone numbers, the first the default ([registered]: more of its fields), starts the
     * screen and opens its phone numbers.
     */
    private fun openPhones(registered: String = ""): ObneVanActivity {
        useServer()
        store("""{"obneVan":{"shippingAddresses":[$address],"defaultShippingAddress":$address,"emails":[{"value":"anna@example.ch"}],""" +
                    """"phoneNumbers":[{"value":"+41791234567"},{"value":"+41781112233"}],"defaultPhoneNumber":{"value":"+41791234567"},""" +
                    """$registered"vehicles":[],"source":"SELF_DECLARED","defaultEmail":{"value":"anna@example.ch"}}}""")
        return start().also { tap(it.window.decorView, "Manage phone") }
    }

    /**
     * Starts the screen where its tutorial shows: the pages' Lottie animation loops for ever and Robolectric's
     * Choreographer answers each frame request at once, so the frame clock is paused while they show and a frame comes
     * only as the clock moves on (see ChallengesScreenTest).
     */
    private fun startOnTutorial(): ObneVanActivity {
        ShadowChoreographer.setPaused(true)
        return start()
    }

    /** Goes through the tutorial's pages to the overview, which imports the customer's data; once they are gone the clock runs again. */
    private fun leaveTutorial(view: View) {
        tap(view, "Next")
        tap(view, "Create ObneVan")
        stepWhileShown(view, "Frequently asked questions")
        ShadowChoreographer.setPaused(false)
    }

    /** Moves the paused frame clock on until no node shows [text] (a page left stays during its transition). */
    private fun stepWhileShown(view: View, text: String) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); texts(view).none { text in it } }

    @Test
    fun theMoreMenuOpensItAndTheImportedDataIsCreatedOnceTheEmailIsGivenAndTheConditionsAccepted() {
        useServer()
        register("""{"phoneNumber":"+41791234567","firstName":"Anna","lastName":"Muster","street":"Bahnhofstrasse","houseNr":"1",""" +
            """"poCode":"8001","city":"Zürich","countryCode":"CH"}""")
        val menu = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        tap(menu.window.decorView, "Register for ObneVan")
        assertEquals(ObneVanActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        val activity = startOnTutorial()
        val view = activity.window.decorView
        waitFor(view, "Next")
        // The tutorial's own top bar holds the title; the screen's header stands above the other pages only.
        assertEquals(texts(view).toString(), 1, texts(view).count { it == "ObneVan" })
        leaveTutorial(view)
        waitFor(view, "Anna Muster, Bahnhofstrasse 1, 8001 Zürich, Switzerland")
        tap(view, "Terms and conditions")
        assertEquals("https://www.wallet.example/gtc", shadowOf(activity).nextStartedActivity.dataString)
        // The registered data shown with it: phone number, date of birth and nationality.
        assertTrue(texts(view).toString(), listOf("079 123 45 67", "01. Jan 1990", "Switzerland").all { it in texts(view) })

        // Neither an e-mail nor the conditions: nothing reaches the server.
        tap(view, "Create ObneVan")
        waitFor(view, "An e-mail address is missing.")
        waitFor(view, "Please give your consent.")
        waitFor(view, "I accept the terms and conditions and the data protection policy.")
        assertNull(server.obneVan())

        tap(view, "Manage e-mail")
        tap(view, "Add e-mail")
        type(view, "Email", "anna@")
        tap(view, "Done")
        waitFor(view, "The e-mail address is not valid.")
        // Done taps within half a second of another are dropped.
        Thread.sleep(600)
        type(view, "Email", "anna@example.ch")
        tap(view, "Done")
        waitFor(view, "anna@example.ch")
        nodes(view, layout = true).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        tap(view, "Create ObneVan")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val created = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(created, "Your ObneVan has been created.")
        tap(created, "Okay")
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        val stored = server.obneVan()!!
        assertEquals("anna@example.ch", stored.getAsJsonObject("defaultEmail").get("value").asString)
        assertEquals("IMPORTED", stored.get("source").asString)
        assertEquals("+41791234567", stored.getAsJsonObject("defaultPhoneNumber").get("value").asString)
        // Back leaves the screen (it went back through the tutorial's pages, whose animation the paused clock holds).
        ShadowChoreographer.setPaused(true)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(100) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredOneIsShownItsChangedAddressSavedAndItIsDeleted() {
        useServer()
        val other = """{"firstName":"Anna","lastName":"Muster","streetNameAndNumber":"Seestrasse 5","postalCode":"8003","city":"Zürich","countryName":"Switzerland"}"""
        store("""{"obneVan":{"shippingAddresses":[$address,$other],"defaultShippingAddress":$address,"emails":[{"value":"anna@example.ch"}],""" +
                    """"phoneNumbers":[{"value":"+41791234567"}],"defaultPhoneNumber":{"value":"+41791234567"},"vehicles":[],"source":"SELF_DECLARED",""" +
                    """"defaultEmail":{"value":"anna@example.ch"}}}""")
        val menu = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        waitFor(menu.window.decorView, "Edit ObneVan")

        val activity = start()
        val view = activity.window.decorView
        waitFor(view, "Anna Muster, Bahnhofstrasse 1, 8001 Zürich, Switzerland")
        assertTrue(texts(view).toString(), texts(view).any { "anna@example.ch" in it } && texts(view).none { "consent" in it })
        // A manage row without an error draws no end icon; its label still has the width it needs on one line (it had
        // none: one letter a line).
        val label = mutableListOf<TextLayoutResult>().also {
            nodes(view, unmerged = true).first { it.text() == "Manage e-mail*" }.config[SemanticsActions.GetTextLayoutResult].action!!(it)
        }.single()
        assertTrue(label.size.toString(), label.size.width >= label.multiParagraph.intrinsics.maxIntrinsicWidth)

        // The address form keeps the postal code to digits, refuses another of the stored addresses and asks before
        // discarding a change.
        tap(view, "Manage address")
        waitFor(view, "Anna Muster, Seestrasse 5, 8003 Zürich, Switzerland")
        tap(view, "Anna Muster, Bahnhofstrasse 1, 8001 Zürich, Switzerland")
        type(view, "Street", "Seestrasse 5")
        type(view, "Postal code", "80a")
        tap(view, "Done")
        waitFor(view, "The postal code is not valid.")
        type(view, "Postal code", "8003")
        tap(view, "Done")
        val duplicate = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(duplicate, "This entry already exists.")
        tap(duplicate, "Okay")
        type(view, "Postal code", "8002")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        tap(view, "Done")
        waitFor(view, "Anna Muster, Seestrasse 5, 8002 Zürich, Switzerland")
        tap(view, "Save")
        idleUntil(100) { server.obneVan()!!.getAsJsonObject("defaultShippingAddress").get("postalCode").asString == "8002" }
        val saved = server.obneVan()!!
        assertEquals("Seestrasse 5", saved.getAsJsonObject("defaultShippingAddress").get("streetNameAndNumber").asString)
        assertEquals(listOf("Seestrasse 5", "Seestrasse 5"), saved.getAsJsonArray("shippingAddresses").map {
            it.asJsonObject.get("streetNameAndNumber").asString
        })
        assertEquals(listOf("8002", "8003"), saved.getAsJsonArray("shippingAddresses").map { it.asJsonObject.get("postalCode").asString })

        // Deleting asks first, saying what it does.
        tap(view, "Delete")
        val delete = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(delete, "Delete your ObneVan?")
        waitFor(delete, "Your ObneVan and the details it holds will be deleted.")
        tap(delete, "Okay")
        idleUntil(100) { activity.isFinishing }
        assertNull(server.obneVan())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredOnesPersonalDetailsLinkOpensThePersonalDataScreenInItsPlace() {
        useServer()
        store("""{"obneVan":{"shippingAddresses":[$address],"defaultShippingAddress":$address,"emails":[{"value":"anna@example.ch"}],""" +
                    """"phoneNumbers":[{"value":"+41791234567"}],"defaultPhoneNumber":{"value":"+41791234567"},"vehicles":[],"source":"SELF_DECLARED",""" +
                    """"defaultEmail":{"value":"anna@example.ch"}}}""")
        val activity = start()
        tap(activity.window.decorView, "Personal details")
        assertEquals(PersonalDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredOnesEmailIsChangedAfterAnEntryItHasIsRefusedAndBackAsksBeforeDiscarding() {
        useServer()
        store("""{"obneVan":{"shippingAddresses":[$address],"defaultShippingAddress":$address,""" +
                    """"emails":[{"value":"anna@example.ch"},{"value":"anna@work.ch"}],"phoneNumbers":[{"value":"+41791234567"}],""" +
                    """"defaultPhoneNumber":{"value":"+41791234567"},"vehicles":[],"source":"SELF_DECLARED","defaultEmail":{"value":"anna@example.ch"}}}""")
        val activity = start()
        val view = activity.window.decorView
        tap(view, "Manage e-mail")
        waitFor(view, "anna@work.ch")
        tap(view, "anna@example.ch")
        type(view, "Email", "anna@work.ch")
        tap(view, "Done")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val duplicate = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(duplicate, "This entry already exists.")
        tap(duplicate, "Okay")

        // Back with a changed e-mail asks first; cancelling stays on the page. (Done taps within half a second of
        // another are dropped.)
        Thread.sleep(600)
        type(view, "Email", "anna.muster@example.ch")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        tap(view, "Done")
        waitFor(view, "anna.muster@example.ch") { "Manage e-mail" in it.text() }
        tap(view, "Save")
        idleUntil(100) { server.obneVan()!!.getAsJsonObject("defaultEmail").get("value").asString == "anna.muster@example.ch" }
        val saved = server.obneVan()!!
        assertEquals("anna.muster@example.ch", saved.getAsJsonObject("defaultEmail").get("value").asString)
        assertEquals(listOf("anna.muster@example.ch", "anna@work.ch"), saved.getAsJsonArray("emails").map { it.asJsonObject.get("value").asString })

        // A save that does not reach the server is reported in a dialog.
        server.close()
        tap(view, "Save")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val failed = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(failed, "Communication error")
        tap(failed, "Okay")
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // Done went back to the overview it was opened from: back leaves the screen (it opened the e-mail page again).
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(100) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredOnesPhoneNumbersAreListedOneIsChangedAfterChecksAnotherAddedAndBothSaved() {
        val view = openPhones().window.decorView
        waitFor(view, "078 111 22 33")
        waitFor(view, "Add phone number")
        tap(view, "079 123 45 67")
        type(view, "Phone number", "079 12")
        tap(view, "Done")
        waitFor(view, "The phone number is not valid.")
        // Done taps within half a second of another are dropped.
        Thread.sleep(600)
        type(view, "Phone number", "+41 78 111 22 33")
        tap(view, "Done")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val duplicate = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor(duplicate, "This entry already exists.")
        tap(duplicate, "Okay")

        Thread.sleep(600)
        type(view, "Phone number", "+41 79 765 43 21")
        tap(view, "Done")
        waitFor(view, "079 765 43 21") { "Manage phone" in it.text() }
        // A new number is added to the list; the default stays.
        tap(view, "Manage phone")
        tap(view, "Add phone number")
        type(view, "Phone number", "+41 76 555 44 33")
        tap(view, "Done")
        waitFor(view, "079 765 43 21") { "Manage phone" in it.text() }
        tap(view, "Save")
        idleUntil(100) { server.obneVan()!!.getAsJsonObject("defaultPhoneNumber").get("value").asString == "+41797654321" }
        val saved = server.obneVan()!!
        assertEquals("+41797654321", saved.getAsJsonObject("defaultPhoneNumber").get("value").asString)
        assertEquals(listOf("+41797654321", "+41781112233", "+41765554433"), saved.getAsJsonArray("phoneNumbers").map { it.asJsonObject.get("value").asString })
    }

    @Test
    fun theRegisteredPhoneNumberCantBeChangedAndAnotherIsDeleted() {
        val activity = openPhones(""""registeredPhoneNumber":{"value":"+41791234567"},""")
        val view = activity.window.decorView
        waitFor(view, "This entry cannot be changed.")
        tap(view, "079 123 45 67")
        waitFor(view, "This entry cannot be changed.")
        assertTrue(texts(view).toString(), texts(view).none { it == "Delete" })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        tap(view, "078 111 22 33")
        tap(view, "Delete")
        waitFor(view, "079 123 45 67") { "Manage phone" in it.text() }
        tap(view, "Save")
        idleUntil(100) { server.obneVan()!!.getAsJsonArray("phoneNumbers").size() == 1 }
        assertEquals(listOf("+41791234567"), server.obneVan()!!.getAsJsonArray("phoneNumbers").map { it.asJsonObject.get("value").asString })
    }

    @Test
    fun aCustomerLivingAbroadIsToldTheImportIsRefused() {
        useServer()
        register("""{"phoneNumber":"+41791112233","countryCode":"DE"}""")
        val view = startOnTutorial().window.decorView
        leaveTutorial(view)
        waitFor(view, "ObneVan is only available with a Swiss address.")
        assertNull(server.obneVan())
    }

    @Test
    fun withoutOneItsTutorialShowsAndBackOnItsFirstPageClosesTheScreen() {
        useServer()
        val activity = startOnTutorial()
        val view = activity.window.decorView
        waitFor(view, "A service of Melrivel AG")
        // The pages say what the MELRIVEL ID is (their title and text read "Info" and "Info: ...").
        waitFor(view, "Your details in one place")
        tap(view, "Next")
        waitFor(view, "How it works")
        waitFor(view, "ObneVan is created from the details you registered with.")
        waitFor(view, "Answers to your questions: Frequently asked questions")
        stepWhileShown(view, "Next")
        // The top bar's back arrow, the one clickable without a text.
        val back = { nodes(view, layout = true).first { it.config.contains(SemanticsActions.OnClick) && it.text().isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke() }
        back()
        waitFor(view, "Next")
        stepWhileShown(view, "Frequently asked questions")
        assertTrue(!activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
        assertNull(server.obneVan())
    }
}
