package ch.melrivel.payment.sc.ui.activities

import android.widget.EditText
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import ch.melrivel.payment.testing.idleUntil

/** The enrolment tests' steps: the step on screen once it is there, and typing into it. */
internal inline fun <reified T : RegistrationFragment> RegistrationProcessActivity.step(): T {
    idleUntil { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is T }
    return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as T
}

internal fun RegistrationFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
