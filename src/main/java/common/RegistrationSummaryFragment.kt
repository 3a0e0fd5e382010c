package common

import ch.melrivel.payment.R

/**
 * Sign-up step before the registration ends: it sums up what is done and goes on to finish it.
 */
class RegistrationSummaryFragment : RegistrationHeaderStepFragment(R.string.registration_title_summary, R.string.registration_description_summary)
