package common

import ch.melrivel.payment.R

/**
 * Sign-up step once the registration is done (the back button does not leave it, see RegistrationNavigator.signInExtras).
 */
class RegistrationFinishedFragment : RegistrationHeaderStepFragment(R.string.registration_title_finished, R.string.registration_description_finished)
