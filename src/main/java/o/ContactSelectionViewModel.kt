/*
 * Keeps the contact-selection screen's state in stateHolder, which later calls replace by
 * compare-and-set; state wraps the same holder. setContactState builds a whole new ContactState,
 * while deselectContact and updateContact copy the current entry list, rewrite entries whose phone
 * number matches the given contact, and swap in a copy of the latest state carrying that list.
 */
package o

import androidx.lifecycle.ViewModel

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation

import javax.inject.Inject

class ContactSelectionViewModel @Inject constructor(
    val reviewInfoProvider: ReviewInfoProvider
) : ViewModel() {

    val stateHolder = StateHolderFactory.create(ContactState())
    val state = ChallengeKeyImpl(stateHolder)

    fun setContactState(
                      newUserId: ContactDetailsDto?,
                      entries: ArrayList<ContactEntry>,
                      operation: P2POperation?,
                      shouldGetReviewInfo: Boolean,
    ) {

        // Read once before the loop, so every retry builds the state with the same value.
        val reviewInfo = reviewInfoProvider.reviewInfo

        // retry until the state is swapped atomically
        while (!stateHolder.compareAndSet(stateHolder.get(), ContactState.create(
            newUserId = newUserId,
            entries = entries,
            operation = operation,
            info = if (shouldGetReviewInfo) reviewInfo else null
        ))) {
        }
    }

    fun deselectContact(newUserId: ContactDetailsDto) {
        // The !! throws if no entry list has been set yet. The mutable copy is edited rather than
        // the held list.
        val newEntries = stateHolder.get().entries!!.toMutableList()

        // Matching entries take the passed contact with isSelected false.
        newEntries.replaceAll(ContactEntryMapper(newUserId, false))

        // retry until the state is swapped atomically
        while (true) {
            val current = stateHolder.get()
            // copy keeps every other field from the latest state.
            if (stateHolder.compareAndSet(current, current.copy(entries = newEntries))) break
        }
    }

    fun updateContact(newUserId: ContactDetailsDto) {
        val newEntries = stateHolder.get().entries!!.toMutableList()

        // Unlike deselectContact, a match keeps its isSelected value.
        newEntries.replaceAll {
            if(it.contact.phoneNumber == newUserId.phoneNumber)
                return@replaceAll it.copy(contact = newUserId)
            it
        }

        // retry until the state is swapped atomically
        while (true) {
            val current = stateHolder.get()
            if (stateHolder.compareAndSet(current, current.copy(entries = newEntries))) break
        }
    }

    companion object {
        fun updateEntry(newUserId: ContactDetailsDto, flag: Boolean, entry: ContactEntry): ContactEntry
        {
            // Example: with flag true, a matching entry returns with newUserId and isSelected
            // true. Any other entry is returned unchanged.
            if (entry.contact.phoneNumber == newUserId.phoneNumber)
                return entry.copy(contact = newUserId, isSelected = flag)

            return entry
        }
    }
}
