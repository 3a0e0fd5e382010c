package o

import android.os.Looper
import android.widget.Button
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal data step, started through the app's component: Continue follows the form presenter's checks of every field. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataActivityTest {

    @Test
    fun continueIsEnabledOnlyOnceEveryFieldIsValid() {
        val activity = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as IdentificationPersonalDetailsFragment
        val form = fragment.personalDetails
        val next = fragment.continueButtons.findViewById<Button>(ch.melrivel.payment.R.id.btnPrimary)
        assertFalse(next.isEnabled)

        form.setFirstName("4nna")
        assertEquals(activity.getString(R.string.pkapp_onboardingPersonalData_error_invalidCharacter), form.firstNameInput.error.toString())
        form.setFirstName("Anna")
        form.setLastName("Muster")
        form.setDateOfBirth(LocalDate.now().minusYears(30))
        assertFalse(next.isEnabled)
        form.setNationality("CH")
        assertTrue(next.isEnabled)

        form.setDateOfBirth(LocalDate.now().minusYears(5))
        assertFalse(next.isEnabled)
    }
}
