package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.atomic.AtomicReference

/** A contact of the selection, and whether it is selected. */
data class ContactEntry(val contact: ContactDetailsDto, val isSelected: Boolean)

/** The contact selection: the contact just picked, the entries, the P2P operation and the review to ask for. */
data class ContactState(
    val newUserId: ContactDetailsDto? = null,
    val entries: List<ContactEntry>? = null,
    val operation: P2POperation? = null,
    val info: ReviewInfo? = null,
) {
    companion object {
        fun create(newUserId: ContactDetailsDto?, entries: List<ContactEntry>?, operation: P2POperation?, info: ReviewInfo?) =
            ContactState(newUserId, entries, operation, info)
    }
}

/** Makes the holder of a state that is replaced by compare-and-set. */
object StateHolderFactory {
    fun <T> create(initial: T) = AtomicReference(initial)
}

/** The read side of a state holder: its current value. */
class ChallengeKeyImpl<T>(private val holder: AtomicReference<T>) {
    val value: T
        get() = holder.get()
}
