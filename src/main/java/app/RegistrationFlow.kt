package app

import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment

/** A registration's steps: the fragment classes shown one after another ([DefaultRegistrationFlow]). */
abstract class RegistrationFlow {
    abstract fun fragmentClasses(): List<Class<out RegistrationFragment>>
}
