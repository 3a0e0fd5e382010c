/*
 * Holds the state of a peer-to-peer payment result screen, with either a single send or request
 * contact or a list of split contacts. At construction the split contacts are grouped by their
 * result state into not-registered, failed and successful lists. Contacts in any other state are
 * left out of all three lists.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import com.google.android.play.core.review.ReviewInfo

data class P2PResultUiState(val p2pSendOrRequestContact: ContactDetailsDto? = null, val p2pSplitContactsList: List<P2PSplitContact> = emptyList(), val p2pOperation: P2POperation? = null, val reviewInfo: ReviewInfo? = null) {
    val notRegisteredContacts: List<P2PSplitContact>

    val failedContacts: List<P2PSplitContact>

    val successfulContacts: List<P2PSplitContact>

    init {
        // Grouping runs in init, so a data class copy with a new list rebuilds all three lists.
        val contactsByState = p2pSplitContactsList.groupBy { it.resultState }
        notRegisteredContacts = contactsByState[ResultState.NOT_REGISTERED] ?: emptyList()
        failedContacts = contactsByState[ResultState.FAILED] ?: emptyList()
        successfulContacts = contactsByState[ResultState.SUCCESS] ?: emptyList()
    }

    fun hasRecipients(): Boolean = p2pSendOrRequestContact != null || p2pSplitContactsList.isNotEmpty()

    /**
     * For example, two successful contacts with none failed or unregistered gives true. An empty
     * split list gives false even when a send or request contact is set.
     */
    fun isFullySuccessful(): Boolean = successfulContacts.isNotEmpty() && failedContacts.isEmpty() && notRegisteredContacts.isEmpty()
}
