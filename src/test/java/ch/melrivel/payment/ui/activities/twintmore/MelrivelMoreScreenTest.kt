/*
 * Drives the partner-offer screen under Robolectric against a BackendServer and checks what its
 * catalogue, favourites and featured lists show, what its featured section title, featured card
 * close control and disclaimer icon do, and which partner links a tap starts. Each test calls
 * useServer(server) before building the activity. Content arrives asynchronously, so the tests
 * wait with idleUntil until the catalogue list has rows; read any earlier, the lists would still
 * be empty. Started intents are read from Robolectric shadows: from the application for partner
 * links, and from the activity for the disclaimer, whose screen is then built from that intent.
 */
package ch.melrivel.payment.ui.activities.twintmore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.MoreDisclaimerActivity
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Melrivel+ screen starts through the app's component and shows the catalogue, the favorites
 * and the featured card from the replacement server; a closed featured card leaves the carousel.
 */
@RunWith(RobolectricTestRunner::class)
class MelrivelMoreScreenTest {
    /**
     * start(0) runs once per test, since JUnit creates a new instance of the class for each test
     * method, and stop closes the server after each one.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun showsTheCatalogueFromTheBackend() {
        useServer(server)
        val activity = Robolectric.buildActivity(MelrivelMoreActivity::class.java).setup().get()
        // The ?. and the ?: 0 make the condition read as false, rather than throw, while the list
        // view is not yet found; the wait ends once the catalogue has at least one row.
        idleUntil { (activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.childCount ?: 0) > 0 }
        // A row's title stands above its description.
        assertEquals(listOf("Parking", "Pay for parking by the minute."), texts(activity.findViewById(R.id.itemsRecyclerView)).take(2))
        assertEquals(listOf("Parking"), texts(activity.findViewById(R.id.favoritesRecyclerView)))
        val featured = activity.findViewById<ViewGroup>(R.id.featuredRecyclerView)
        // contains is used rather than equality, so other texts inside the featured list do not
        // matter.
        assertTrue(texts(featured).contains("Public transport"))
        // The featured cards stand under their section's title (it stood empty).
        assertEquals("Featured", activity.findViewById<TextView>(R.id.featuredSectionTitle).text.toString())

        // The card's close shows an icon and says what it does (it was drawn as nothing).
        assertEquals("Close", featured.findViewById<View>(R.id.close_imageView).contentDescription)
        featured.findViewById<View>(R.id.close_imageView).performClick()
        // Idling the main looper runs the work queued by the click before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The assertion is on the featured list itself: closing its one card hides the whole list,
        // not just the card.
        assertEquals(View.GONE, featured.visibility)
    }

    @Test
    fun aTappedOfferOrFavouriteOpensItsPartnersPage() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        useServer(server)
        val activity = Robolectric.buildActivity(MelrivelMoreActivity::class.java).setup().get()
        val favourites = activity.findViewById<ViewGroup>(R.id.favoritesRecyclerView)
        // Both lists must have rows, because the test clicks the first child of each, and
        // getChildAt(0) gives null on an empty list.
        idleUntil { (activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.childCount ?: 0) > 0 && favourites.childCount > 0 }

        activity.findViewById<ViewGroup>(R.id.itemsRecyclerView).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the oldest recorded intent off the queue, so the check below
        // sees the favourite's intent, not this one again.
        assertEquals("https://www.wallet.example/more/parking", shadowOf(app).nextStartedActivity?.dataString)

        // The favourite is clicked on its title view and must lead to the same partner link as the
        // catalogue row.
        favourites.getChildAt(0).findViewById<View>(R.id.title_textView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.wallet.example/more/parking", shadowOf(app).nextStartedActivity?.dataString)
    }

    @Test
    fun theDisclaimerIconOpensTheDisclaimer() {
        useServer(server)
        val activity = Robolectric.buildActivity(MelrivelMoreActivity::class.java).setup().get()

        activity.toolbarDisclaimer.performClick()
        // The intent that the toolbar click started is taken from the activity's shadow and used
        // to build the disclaimer screen.
        val disclaimer = Robolectric.buildActivity(MoreDisclaimerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // texts reads the whole window's view tree, so the disclaimer sentence may sit in any of
        // its views.
        assertTrue(texts(disclaimer.window.decorView).contains("Offers are provided by partners."))
    }
}
