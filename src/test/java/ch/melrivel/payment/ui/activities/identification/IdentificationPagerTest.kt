/*
 * Runs IdentificationActivity against the stub backend. One test types part of the personal
 * details, then pauses and resumes the activity to check what is kept. The other jumps the pager
 * to the address step, types a postal code and waits for the stub's city. It then fills the rest
 * through the activity's submit methods and addDocument, calls onProceed, and checks the success
 * screen and the JSON the stub received.
 */
package ch.melrivel.payment.ui.activities.identification

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.model.IdentificationDocType
import ch.melrivel.issuing.walletapp.model.IdentificationDocumentInformation
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment
import java.util.UUID
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The identification pager against the replacement server: the personal details kept when the step
 * is left early, the address step's postal code lookup, and the identification set sent at the end.
 */
@RunWith(RobolectricTestRunner::class)
class IdentificationPagerTest {
    /**
     * Port 0 gives a free port, with a new stub for each test.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun leavingThePersonalDetailsBeforeANationalityIsChosenKeepsWhatWasTyped() {
        val controller = Robolectric.buildActivity(IdentificationActivity::class.java).setup()
        // Draining the looper attaches the first step's fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = controller.get().supportFragmentManager.fragments.filterIsInstance<IdentificationPersonalDetailsFragment>().single()
        details.personalDetails.setFirstName("Anna")
        details.personalDetails.setLastName("Muster")
        // Pause and resume play leaving the screen and coming back.
        controller.pause().resume()
        assertEquals("Anna", details.personalDetails.firstName)
        // No nationality was picked, so none is stored.
        assertNull(controller.get().getIdentificationInfo().nationality)
    }

    @Test
    fun thePostalCodeFindsItsCityAndTheLastStepSendsTheIdentificationSet() {
        // useServer comes before the activity is built, so the postal code lookup reaches the
        // stub.
        useServer(server)
        val controller = Robolectric.buildActivity(IdentificationActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager jumps straight to index 2, the address step, with no smooth scroll.
        activity.findViewById<ViewPager2>(R.id.fragmentContainer).setCurrentItem(2, false)
        // waitFor repeats until an address fragment exists whose view has been created.
        val address = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<IdentificationAddressFragment>().firstOrNull { it.view != null } }
        address.address.setStreet("Bahnhofstrasse")
        address.address.postalCodeDropDown.setText("8000")
        val city = address.address.cityInput.editText!!
        // The stub answers postal code 8000 with the city Ort 8000, which fills in once the lookup
        // returns.
        idleUntil { city.text.toString() == "Ort 8000" }
        assertEquals("Ort 8000", city.text.toString())
        // Left before a country is chosen, the step keeps its address.
        controller.pause().resume()
        assertEquals("Ort 8000", activity.getIdentificationInfo().city)

        // The remaining steps are filled directly through the activity, past their screens.
        activity.submitPersonalDetails("Anna", "Muster", LocalDate(1990, 5, 17), "CH")
        activity.getIdentificationInfo().addDocument(IdentificationDocumentInformation().apply {
            type = IdentificationDocType.PASSPORT; page = 1; documentUuid = UUID.randomUUID()
        })
        activity.submitAddress("Bahnhofstrasse", "1", "8000", city.text.toString(), "CH")
        activity.onProceed()
        // onProceed sends the set; waitFor repeats until an activity has been started.
        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(IdentificationSuccessActivity::class.java.name, started.component!!.className)
        val sent = server.identificationSet()
        // identificationSet is the JSON the stub received. Five fields are compared as strings,
        // the birthday as 1990-05-17.
        assertEquals(listOf("Anna", "1990-05-17", "CH", "Ort 8000", "PASSPORT"),
            listOf(sent.get("firstName"), sent.get("birthday"), sent.get("nationality"), sent.get("city"),
                sent.getAsJsonArray("identificationDocuments")[0].asJsonObject.get("type")).map { it.asString })
    }
}
