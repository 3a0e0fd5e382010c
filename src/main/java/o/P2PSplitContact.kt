package o

import android.os.Parcelable
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState
import kotlinx.parcelize.Parcelize

/**
 * A contact a split request went to, with how its request ended; the split screen hands the list
 * to the P2P result screen, which groups it by [resultState].
 */
@Parcelize
data class P2PSplitContact(
    val contact: ContactDetailsDto,
    val resultState: ResultState
) : Parcelable {
    /** The name the invitation SMS addresses, the number when the contact has no name. */
    val displayName: String
        get() = contact.displayName ?: contact.phoneNumber ?: ""
}
