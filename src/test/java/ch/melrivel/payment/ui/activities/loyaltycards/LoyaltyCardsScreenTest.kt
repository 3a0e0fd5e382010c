/*
 * Runs the loyalty-cards activity under Robolectric against a BackendServer that each test
 * instance starts and closes after the test. `openWith` PUTs one card subscription to that server,
 * points the app's base-URL resolver at it, builds the activity and waits for the first list row.
 * The tests then tap through the UI, and `subscriptionStatus` reads the stored subscription back
 * over HTTP to check what the screen sent. The card is stored and the URL set before the activity
 * is built, so the list is loaded from this server.
 */
package ch.melrivel.payment.ui.activities.loyaltycards

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The loyalty-cards screen starts through the app's component on its overview, which lists the
 * cards the customer subscribed to on the replacement server; a tapped card opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardsScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and no
     * subscription carries over.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun theOverviewListsTheSubscribedCardsAndATappedBarcodeCardShowsItsBarcodeAndItsSwitchTurnsItOff() {
        // The same uuid keys the PUT in `openWith` and the lookup in `subscriptionStatus`, which
        // ties the server-side checks to this card.
        val uuid = "5f0c1a2e-8a7b-4c1d-9e3f-0a1b2c3d4e5f"
        // With status ACTIVE, the row's inactive overlay is expected to be GONE; the BARCODE type
        // makes the detail show a barcode image.
        val activity = openWith(uuid,
            """{"programTitle":"Bakery card","programTitleTheme":"DARK","programType":"BARCODE","programNumber":"4006381333931","status":"ACTIVE"}""")
        // Row 0 is this card because it is the only subscription stored in this test.
        val row = activity.findViewById<ViewGroup>(R.id.itemsRecyclerView).getChildAt(0)
        assertEquals("Bakery card", row.findViewById<TextView>(R.id.loyaltyCardName).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.inactiveLoyaltyOverlay).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintTextView).visibility)
        assertEquals("Customer cards", activity.findViewById<TextView>(R.id.toolbarTitleText).text.toString())
        row.performClick()
        // The safe call is needed because the barcode view does not exist until the detail
        // replaces the list; the wait ends once the image has a drawable.
        idleUntil { activity.findViewById<ImageView>(R.id.loyalty_card_barcode_image)?.drawable != null }

        assertEquals("Card active", activity.findViewById<SwitchCompat>(R.id.statusSwitch).text.toString())
        // The card's page reaches the foot of the screen (the navigation screens' empty toolbar texts stood there and
        // hid the switch below the barcode).
        val page = Rect().also { activity.findViewById<View>(R.id.fragmentContainer).getGlobalVisibleRect(it) }
        val screen = Rect().also { activity.findViewById<View>(android.R.id.content).getGlobalVisibleRect(it) }
        // Equal bottoms mean the detail's container reaches the bottom of the content area, which
        // keeps the switch on screen.
        assertEquals(screen.bottom, page.bottom)
        // Unchecking the switch is expected to send the status to the server; the wait polls the
        // server until it reads INACTIVE.
        activity.findViewById<SwitchCompat>(R.id.statusSwitch).isChecked = false
        idleUntil { subscriptionStatus(uuid) == "INACTIVE" }
        assertEquals("INACTIVE", subscriptionStatus(uuid))

        // Back on the list, the card's overlay covers its logo (it stood above the logo without a height, so an
        // inactive card looked active).
        activity.onBackPressed()
        // A local function rather than a value, because each call must query the list again: after
        // back the rows are bound again and the row view may change.
        fun overlay() = activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.getChildAt(0)?.findViewById<View>(R.id.inactiveLoyaltyOverlay)
        // The height must also be above 0, because a visible overlay that has not been laid out
        // yet would make the comparison below meaningless.
        idleUntil(50) { overlay()?.visibility == View.VISIBLE && overlay()!!.height > 0 }
        // Logo and overlay share a parent, so their `top` values are in the same coordinate space.
        val logo = (overlay()!!.parent as ViewGroup).findViewById<View>(R.id.loyaltyCardLogo)
        assertEquals(View.VISIBLE, overlay()!!.visibility)
        // Pairs compare position and size together: if the logo has top 8 and height 48, the
        // overlay must be exactly 8 and 48.
        assertEquals(logo.top to logo.height, overlay()!!.top to overlay()!!.height)
    }

    @Test
    fun aTappedNumberCardShowsItsNumberAndIsRemovedOnceConfirmed() {
        val uuid = "0b9d6f4e-3c2a-4e1f-8a7b-6c5d4e3f2a1b"
        val activity = openWith(uuid, """{"programTitle":"Bookshop club","programTitleTheme":"DARK","programType":"NUMERIC","programNumber":"7781234"}""")
        activity.findViewById<ViewGroup>(R.id.itemsRecyclerView).getChildAt(0).performClick()
        idleUntil { activity.findViewById<View>(R.id.detailNumberInput) != null }
        assertEquals("7781234", activity.findViewById<TextInputLayout>(R.id.detailNumberInput).editText!!.text.toString())
        assertEquals("Card number", activity.findViewById<TextInputLayout>(R.id.detailNumberInput).hint.toString())

        activity.findViewById<View>(R.id.removeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { subscriptionStatus(uuid) == null }
        assertEquals(null, subscriptionStatus(uuid))
    }

    /** Subscribes the customer to the card [uuid] ([card] as the backend keeps it) and opens the screen on its list. */
    private fun openWith(uuid: String, card: String): LoyaltyCardsActivity {
        // The response is only closed, not checked; a failed PUT shows up later as an empty list
        // that the wait below never sees filled.
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties/program/$uuid")
                .put(card.toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        // setup() drives the activity through create, start and resume, so its views exist when
        // this returns.
        val activity = Robolectric.buildActivity(LoyaltyCardsActivity::class.java).setup().get()
        // The `?: 0` covers the moment before the list view is inflated.
        idleUntil { (activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.childCount ?: 0) > 0 }
        return activity
    }

    /**
     * GETs the customer's loyalties and returns the status of the entry whose programUuid matches.
     * The result is null when no entry matches (a removed card) or when that entry has no status.
     * `use` closes the response before the array is searched.
     */
    private fun subscriptionStatus(uuid: String): String? =
        OkHttpClient().newCall(Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("merchantLoyalties") }
            .map { it.asJsonObject }.firstOrNull { it.get("programUuid").asString == uuid }?.get("status")?.asString

}
