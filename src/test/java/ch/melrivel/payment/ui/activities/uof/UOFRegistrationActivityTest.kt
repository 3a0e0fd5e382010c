package ch.melrivel.payment.ui.activities.uof

import android.os.Looper
import ch.melrivel.payment.testing.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The merchant registration (UOF) screen starts through the app's component and offers to register or
 * cancel (both hand their task on through the hidden lookup o.ClassLookup, whose table is not in the tree).
 */
@RunWith(RobolectricTestRunner::class)
class UOFRegistrationActivityTest {
    @Test
    fun theRegistrationScreenOffersToRegisterOrCancel() {
        val activity = Robolectric.buildActivity(UOFRegistrationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Register", "Cancel")))
    }
}
