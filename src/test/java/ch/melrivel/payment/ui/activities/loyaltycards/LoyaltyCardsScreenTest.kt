package ch.melrivel.payment.ui.activities.loyaltycards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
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

/**
 * The loyalty-cards screen starts through the app's component on its overview, which lists the
 * cards the customer subscribed to on the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardsScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun theOverviewListsTheSubscribedCards() {
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/loyalties/program/5f0c1a2e-8a7b-4c1d-9e3f-0a1b2c3d4e5f")
                .put("""{"programTitle":"Bakery card","programTitleTheme":"DARK","status":"ACTIVE"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(LoyaltyCardsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        while ((activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.childCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val row = activity.findViewById<ViewGroup>(R.id.itemsRecyclerView).getChildAt(0)
        assertEquals("Bakery card", row.findViewById<TextView>(R.id.loyaltyCardName).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.inactiveLoyaltyOverlay).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintTextView).visibility)
    }
}
