/*
 * Builds the identification and onboarding activities under Robolectric and records how many pages
 * each one's ViewPager2 adapter holds. It then feeds both presenters a relationship list and
 * compares the new page counts with those starting counts. Each round of presenter calls is
 * followed by idling the main looper, so whatever the presenters posted has run before the pages
 * are counted.
 */
package ch.melrivel.payment.ui.activities.identification

import android.os.Looper
import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Both pagers keep the link-to-Switzerland step only while no residence in Switzerland is given. */
@RunWith(RobolectricTestRunner::class)
class ResidenceStepTest {
    @Test
    fun aResidenceInSwitzerlandDropsTheLinkStepInBothPagers() {
        val identification = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Idling the main looper runs the work the two setups posted, so the starting counts are
        // taken after it.
        shadowOf(Looper.getMainLooper()).idle()
        // The onboarding pager starts with the link step, the identification pager without it.
        val identificationPages = pages(identification)
        val onboardingPages = pages(onboarding)

        identification.presenter.submitRelationshipsToSwitzerland(listOf(RelationshipToSwitzerland.RESIDENCE, RelationshipToSwitzerland.WORK))
        onboarding.presenter.onRelationshipsLoaded(listOf(RelationshipToSwitzerland.RESIDENCE, RelationshipToSwitzerland.WORK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(identificationPages, pages(identification))
        // With residence given, onboarding loses one page (say 6 becoming 5) while identification
        // keeps its count.
        assertEquals(onboardingPages - 1, pages(onboarding))

        // A link without residence: the link step joins each pager once.
        repeat(2) {
            identification.presenter.submitRelationshipsToSwitzerland(listOf(RelationshipToSwitzerland.WORK))
            onboarding.presenter.onRelationshipsLoaded(listOf(RelationshipToSwitzerland.WORK))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(identificationPages + 1, pages(identification))
        assertEquals(onboardingPages, pages(onboarding))
    }

    /**
     * Throws if the view with R.id.fragmentContainer has no adapter, since itemCount is read
     * through !!.
     */
    private fun pages(activity: Activity) = activity.findViewById<ViewPager2>(R.id.fragmentContainer).adapter!!.itemCount
}
