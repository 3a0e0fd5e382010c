package common

import androidx.lifecycle.ViewModel
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import com.google.android.play.core.review.ReviewInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.P2PResultUiState
import o.P2PSplitContact
import o.SettingKey

/**
 * The P2P part of the result screen: the contact the money went to or was requested from, or the
 * split's contacts with their outcome, and the in-app review offered after a P2P operation.
 */
class P2PViewModel @Inject constructor(preferencesManager: EncryptedPreferencesManager) : ViewModel() {
    val mutableState = MutableStateFlow(P2PResultUiState())

    val state: StateFlow<P2PResultUiState> = mutableState.asStateFlow()

    val reviewTracker = ReviewTracker(preferencesManager)

    /** A successful operation counts towards the next review offer. */
    fun load(contact: ContactDetailsDto?, contacts: List<P2PSplitContact>, operation: P2POperation?, isSuccess: Boolean) {
        mutableState.value = P2PResultUiState(contact, contacts, operation)
        if (isSuccess) {
            reviewTracker.countOperation()
        }
    }

    /** The invitation SMS went out; the contact copy kept meanwhile replaces the shown one. */
    fun sendContact(contact: ContactDetailsDto) = replaceContact(contact)

    /** The contact was saved in the address book and now carries its uri. */
    fun addContact(contact: ContactDetailsDto) = replaceContact(contact)

    private fun replaceContact(contact: ContactDetailsDto) {
        mutableState.update { state ->
            state.copy(
                p2pSendOrRequestContact = state.p2pSendOrRequestContact
                    ?.let { if (it.phoneNumber == contact.phoneNumber) contact else it },
                p2pSplitContactsList = state.p2pSplitContactsList
                    .map { if (it.contact.phoneNumber == contact.phoneNumber) it.copy(contact = contact) else it }
            )
        }
    }

    /** When the in-app review was last shown, and the P2P operations since. */
    class ReviewTracker(private val preferencesManager: EncryptedPreferencesManager) {
        fun countOperation() {
            val key = SettingKey.AmountOfP2PTransactionsSinceLastAskedForReview
            val count = preferencesManager.preferences.getInt(key.key, key.defaultValue)
            preferencesManager.preferences.edit().putInt(key.key, count + 1).apply()
        }

        fun markReviewShown(time: Long) {
            preferencesManager.preferences.edit().putLong(SettingKey.ReviewLastTimeAsked.key, time).apply()
        }

        /** The review step is over, shown or not: the count starts again. */
        fun finishReview() {
            preferencesManager.preferences.edit()
                .putInt(SettingKey.AmountOfP2PTransactionsSinceLastAskedForReview.key, 0).apply()
        }
    }
}

/** What the P2P result screen's contacts and review hand back to the activity. */
data class P2PCallbacks(
    val onInviteContact: (P2PSplitContact) -> Unit,
    val onCreateContact: (P2PSplitContact) -> Unit,
    val onReviewReady: (ReviewInfo) -> Unit,
)
