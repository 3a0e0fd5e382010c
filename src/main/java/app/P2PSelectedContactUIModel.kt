package app

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto

import java.math.BigDecimal

/**
 * The selected contact together with its [amount].
 *
 * @param isInitiator whether the contact is the initiator
 * @param isLocked whether the contact is locked
 * @param isRandom whether this is a random contact
 */
data class P2PSelectedContactUIModel(
        val isInitiator: Boolean = false,
        val contactDto: ContactDetailsDto,
        val amount: BigDecimal,
        val isLocked: Boolean = false,
        val isRandom: Boolean = false
)
