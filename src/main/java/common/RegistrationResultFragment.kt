package common

import ch.melrivel.payment.R

/**
 * A registration step telling the result of the step before; back returns to that step (RegistrationNavigator.resultExtras).
 */
class RegistrationResultFragment : RegistrationHeaderStepFragment(R.string.registration_title_result, R.string.registration_description_result)
