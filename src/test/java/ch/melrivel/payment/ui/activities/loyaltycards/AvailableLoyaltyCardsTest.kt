package ch.melrivel.payment.ui.activities.loyaltycards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The loyalty-cards screen opened on the programs one can still register for: the replacement
 * server's programs less the one subscribed to; a tapped program is presented, and its card is
 * added with the number and code typed.
 */
@RunWith(RobolectricTestRunner::class)
class AvailableLoyaltyCardsTest {
    private val server = BackendServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.close()

    /** The loyalty cards screen opened on its programs to subscribe to. */
    private fun available(): LoyaltyCardsActivity {
        useServer(server)
        val intent = Intent(ApplicationProvider.getApplicationContext<MelrivelApplication>(), LoyaltyCardsActivity::class.java)
            .putExtra("LoyaltyCardsActivity.extraRedirect", "LoyaltyCardsActivity.toAvailable")
        return Robolectric.buildActivity(LoyaltyCardsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theProgramsNotSubscribedToAreListedAndATappedOneIsPresented() {
        val programs = http.newCall(Request.Builder().url(server.url() + "smartphone/service/v22/loyalties").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("merchantLoyalties") }
        val bakery = programs[0].asJsonObject.get("programUuid").asString
        http.newCall(
            Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties/program/$bakery")
                .post("""{"programNumber":"4006381333931"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val activity = available()
        val list = waitFor { activity.findViewById<ViewGroup>(R.id.loyalty_card_available_list_view)?.takeIf { it.childCount > 0 } }
        assertEquals(1, list.childCount)
        assertEquals("Bookshop club", list.getChildAt(0).findViewById<TextView>(R.id.loyalty_card_name).text.toString())

        list.getChildAt(0).performClick()
        val description = waitFor { activity.findViewById<TextView>(R.id.loyalty_card_detail_description) }
        assertEquals("Members read for less.", description.text.toString())
    }

    @Test
    fun aPresentedProgramsCardIsAddedOnceItsNumberAndCodeAreTyped() {
        val activity = available()
        waitFor { activity.findViewById<ViewGroup>(R.id.loyalty_card_available_list_view)?.getChildAt(0) }.performClick()
        waitFor { activity.findViewById<Button>(R.id.loyalty_card_detail_add_button) }.performClick()
        val activate = waitFor { activity.findViewById<Button>(R.id.loyalty_card_activate_button) }
        assertEquals("Add Bakery card", activity.findViewById<TextView>(R.id.loyalty_card_activate_desc_title).text.toString())

        activity.findViewById<TextInputLayout>(R.id.loyaltyCardInput).editText!!.setText("4006381333931")
        // The program asks for a code as well.
        assertFalse(activate.isEnabled)
        assertEquals("Card PIN", activity.findViewById<TextInputLayout>(R.id.loyaltyCardPinInput).hint.toString())
        activity.findViewById<TextInputLayout>(R.id.loyaltyCardPinInput).editText!!.setText("1234")
        activate.performClick()
        waitFor { shadowOf(activity).nextStartedActivity }
        val subscriptions = http.newCall(Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("merchantLoyalties") }
        assertEquals("4006381333931", subscriptions[0].asJsonObject.get("programNumber").asString)
        assertEquals("Bakery card", subscriptions[0].asJsonObject.get("programTitle").asString)
    }

    @Test
    fun aProgramWithoutACodeAsksForItsNumberOnly() {
        val activity = available()
        waitFor { activity.findViewById<ViewGroup>(R.id.loyalty_card_available_list_view)?.getChildAt(1) }.performClick()
        waitFor { activity.findViewById<Button>(R.id.loyalty_card_detail_add_button) }.performClick()
        val activate = waitFor { activity.findViewById<Button>(R.id.loyalty_card_activate_button) }

        // The code and validity fields stood on the page (their containers were empty views beside them).
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loyaltyCardPinInputContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loyaltyCardValidThruInputContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loyalty_card_activate_scan).visibility)
        activity.findViewById<TextInputLayout>(R.id.loyaltyCardInput).editText!!.setText("7781234")
        assertTrue(activate.isEnabled)
    }

}
