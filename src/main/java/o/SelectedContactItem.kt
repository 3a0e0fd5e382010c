package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import java.math.BigDecimal

/**
 * One participant row of the split list: the contact, the amount of its share and how the row is
 * shown (the user's own row without remove button, a bold amount, a shake after a rejected entry).
 */
data class SelectedContactItem(
    val contact: ContactDetailsDto,
    val amount: BigDecimal,
    val isMe: Boolean = false,
    val isBold: Boolean = false,
    val shake: Boolean = false
)
