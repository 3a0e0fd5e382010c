package ch.melrivel.payment.sc.ui.activities

import android.widget.EditText
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import ch.melrivel.payment.testing.idleUntil
import o.ResultActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The enrolment tests' steps: the step on screen once it is there, typing into it, and the technical-error end. */
internal inline fun <reified T : RegistrationFragment> RegistrationProcessActivity.step(): T {
    idleUntil { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is T }
    return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as T
}

internal fun RegistrationFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

internal fun RegistrationProcessActivity.assertTechnicalError() {
    idleUntil { shadowOf(this).peekNextStartedActivity() != null }
    val result = shadowOf(this).nextStartedActivity
    assertEquals(ResultActivity::class.java.name, result.component!!.className)
    assertEquals(getString(R.string.whitelabel_common_TechnicalError), result.getStringExtra("ResultActivitySubtitle"))
}
