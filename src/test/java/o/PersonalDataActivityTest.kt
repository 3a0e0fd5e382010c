package o

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import ch.bcv.melrivel.R
import com.google.android.material.button.MaterialButton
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

    @Test
    fun theStepReadsTitleTextFormThenItsButtonsAndBackIsOutlined() {
        val activity = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as IdentificationPersonalDetailsFragment
        val views = listOf(ch.melrivel.payment.R.id.holder_title, ch.melrivel.payment.R.id.holder_body_text, ch.melrivel.payment.R.id.personalDetails,
            ch.melrivel.payment.R.id.continueButtons).map { fragment.requireView().findViewById<View>(it) }
        assertEquals(views, views.sortedBy { it.top })
        // The form is as high as its fields: it filled the page and left the buttons no room.
        assertTrue(views.last().height > 0 && views.last().bottom <= fragment.requireView().height)
        // The nationality's text starts where the other fields' texts start (Material's filled-box drop-down, as its box is).
        val form = fragment.personalDetails
        assertEquals(form.firstNameInput.editText!!.totalPaddingLeft, form.nationalityDropDown.totalPaddingLeft)
        // The fields read in the order the form moves focus through them (the date of birth stood first).
        val fields = listOf(form.firstNameInput, form.lastNameInput, form.dateOfBirthField, form.nationalityInput)
        assertEquals(fields, fields.sortedBy { it.top })
        // Back was filled in the colour of its own word, so it showed as an empty bar.
        val back = fragment.continueButtons.findViewById<MaterialButton>(ch.melrivel.payment.R.id.btnSecondary)
        assertEquals("Back", back.text.toString())
        assertEquals(0, Color.alpha(back.backgroundTintList!!.getColorForState(back.drawableState, Color.BLACK)))
        assertTrue(back.strokeWidth > 0)
    }
}
