/*
 * Robolectric tests that check how the location step ends after its dialog's Yes button is tapped.
 * resultOfYes grants fine location, sets the LocationManager's enabled flag, builds the activity
 * and waits for the dialog it shows. It then taps the dialog's first button, waits until the
 * activity is finishing, and returns its result code. The two tests compare that code with
 * RESULT_OK and RESULT_CANCELED.
 */
package ch.melrivel.payment.ui.activities.onboarding.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The location step: "Yes" with the permission granted asks the settings check (o.LocationSettingsChecker, through
 * the host's stand-in for Play services) and ends the step by the device's location setting.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationLocationActivityTest {
    private fun resultOfYes(locationOn: Boolean): Int {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission and location state are set on the application before the activity is
        // built, so they already hold at its first lifecycle call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(locationOn)
        val activity = Robolectric.buildActivity(RegistrationLocationActivity::class.java).setup().get()
        // waitFor returns the latest dialog once one exists; dialogButton0 is the button this test
        // treats as Yes.
        waitFor { ShadowDialog.getLatestDialog() }.findViewById<View>(R.id.dialogButton0).performClick()
        idleUntil { activity.isFinishing }
        // This checks again after the wait, so the helper fails here if the activity is still not
        // finishing.
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultCode
    }

    @Test
    fun yesWithLocationOnFinishesTheStep() {
        assertEquals(Activity.RESULT_OK, resultOfYes(true))
    }

    @Test
    fun yesWithLocationOffFinishesItCancelled() {
        assertEquals(Activity.RESULT_CANCELED, resultOfYes(false))
    }
}
