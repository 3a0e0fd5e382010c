package o

import ch.melrivel.payment.R
import common.RegistrationHeaderStepFragment

/**
 * The card reader flow's step after the card number: the user confirms the login with the card
 * reader, then goes on.
 */
class CardReaderAuthFragment : RegistrationHeaderStepFragment(R.string.registration_title_card_reader_auth, R.string.registration_description_card_reader_auth)
