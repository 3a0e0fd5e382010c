package ch.melrivel.payment.ui.activities.identification

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import o.MoreFavoritesViewModel.DocumentFrontCaptureActivity
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The identification pager starts through the app's component on the personal details; Continue keeps them and goes on to the document, whose capture starts. */
@RunWith(RobolectricTestRunner::class)
class IdentificationActivityTest {
    @Test
    fun personalDetailsLeadToTheIdentityDocumentStep() {
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step 1/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<IdentificationPersonalDetailsFragment>().single()
        fragment.personalDetails.setFirstName("Anna")
        fragment.personalDetails.setLastName("Muster")
        fragment.personalDetails.setDateOfBirth(LocalDate.now().minusYears(30))
        fragment.personalDetails.setNationality("CH")
        fragment.continueButtons.findViewById<Button>(R.id.btnPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Anna", activity.getIdentificationInfo().firstName)
        assertEquals("Step 2/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.fragmentContainer).currentItem)
        val documentStep = activity.supportFragmentManager.fragments.filterIsInstance<IdentificationDocumentTypeFragment>().single()
        assertEquals("Identity document", documentStep.requireView().findViewById<TextView>(R.id.holder_title).text.toString())

        // The step goes on through the document capture screen (o.MoreFavoritesViewModel's front capture).
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        documentStep.passport.performClick()
        assertEquals(DocumentFrontCaptureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
