/*
 * Builds a quick access list of recently used contacts and stores new contact references. Reading
 * loads up to 25 recent entries from the data source and maps them to DTOs with names from the
 * address book. It then merges duplicate phone numbers, orders them by how often they occur, keeps
 * ten, and swaps in the address book contact wherever one resolves. Saving normalizes phone
 * numbers before handing the references to the data source.
 */
package app

import android.net.Uri
import android.provider.ContactsContract
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import java.util.Collections
import java.util.UUID
import javax.inject.Inject

/**
 * Provides the recently used contacts.
 */
@ApplicationScoped
class RecentContactsRepository @Inject constructor(
    private val contactsResolver: ContactsResolver,
    private val source: RecentContactsDataSource
) {
    suspend fun fetchContacts(): List<ContactDetailsDto> {
        // runCatching also absorbs exceptions from the data source and resolver, so callers get an
        // empty list instead of an error.
        return runCatching {
            mutableListOf<ContactDetailsDto>().apply { addAll(loadContacts()) }
        }.getOrElse { emptyList() }
    }

    /**
     * Order matters: deduplication counts and trims to ten before filtering, so filtering can only
     * shrink that list and never refill it from later entries.
     */
    private suspend fun loadContacts() = filterContacts(dedupeContacts(toContacts(source.loadRecentContacts(
        25
    ))))

    /**
     * Resolves the contacts in the address book. A contact that can't be resolved is only kept if it
     * has a display name.
     */
    private fun filterContacts(contacts: List<ContactDetailsDto>): List<ContactDetailsDto> {
        val filteredContacts = ArrayList<ContactDetailsDto>(QUICK_ACCESS_ELEMENT_COUNT)
        for (dto in contacts) {
            // A DTO with a uri is loaded by that uri. Otherwise its phone number is looked up to
            // an id, which is appended to the phone content URI.
            val resolvedContact = if (dto.uri?.let { Uri.parse(it) } != null) {
                contactsResolver.loadContact(if (dto.uri != null) Uri.parse(dto.uri) else null)
            } else {
                contactsResolver.findContactId(dto.phoneNumber)
                    ?.let { rawId ->
                        contactsResolver.loadContact(
                            Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, rawId)
                        )
                    }
            }
            // A resolved contact replaces the DTO at the same position, so the usage order is
            // kept.
            if (resolvedContact != null) {
                filteredContacts.add(resolvedContact)
                continue
            }
            if (!dto.displayName.isNullOrEmpty()) {
                filteredContacts.add(dto)
            }
        }
        return filteredContacts
    }

    /**
     * Map the recent entries to DTOs.
     *
     * The display name is taken from the address book if there is one, else from the entry.
     */
    private fun toContacts(systemContacts: List<RecentContactEntry>) = systemContacts.map { systemContact ->
        ContactDetailsDto().apply {
            // The chosen number becomes the key that deduplication groups by.
            phoneNumber = if (systemContact.usePrimaryNumber())
                systemContact.primaryNumber else systemContact.secondaryNumber
            val displayName = contactsResolver.findDisplayName(phoneNumber, ContactNameLookup(contactsResolver))
            // A blank name from the address book counts as missing, just like null.
            this.displayName = if (displayName.isNullOrBlank()) {
                systemContact.name
            } else {
                displayName
            }
        }
    }

    suspend fun saveContact(uuid: UUID, phoneNumber: String) {
        saveContacts(listOf(uuid to phoneNumber))
    }

    suspend fun saveContacts(contacts: List<Pair<UUID, String>>) {
        // Empty input makes no data source call. Stored references hold the normalized number, not
        // the one passed in.
        val references = contacts.map { ContactReference(it.first, normalizePhoneNumber(it.second)) }
        if (references.isNotEmpty()) {
            source.storeContacts(references)
        }
    }

    companion object {
        /**
         * Number of quick access elements that are shown.
         */
        private const val QUICK_ACCESS_ELEMENT_COUNT = 10

        private fun dedupeContacts(realContacts: List<ContactDetailsDto>): List<ContactDetailsDto> {
            val phoneNumberTimesUsed = HashMap<String, Int>()
            val mapDisplayName = hashMapOf<String, String?>()
            val contacts: MutableList<ContactDetailsDto> = ArrayList()

            // sum up all identical phone numbers
            for (contact in realContacts) {
                // The first sighting of a number stores count 0 and its name, and keeps that DTO.
                // Later duplicates only raise the count and fill in a name if none is known yet.
                // For example, numbers A, B, A, A give A count 2 and B count 0.
                val timesUsed = phoneNumberTimesUsed[contact.phoneNumber]
                if (timesUsed == null) {
                    phoneNumberTimesUsed[contact.phoneNumber] = 0
                    mapDisplayName[contact.phoneNumber] = contact.displayName
                    contacts.add(contact)
                } else {
                    phoneNumberTimesUsed[contact.phoneNumber] = timesUsed + 1
                    if (mapDisplayName[contact.phoneNumber] == null && contact.displayName != null) {
                        mapDisplayName[contact.phoneNumber] = contact.displayName
                    }
                }
            }

            // copy the same display name to contacts[i].displayName
            for (contact in contacts) {
                // Every kept DTO gets the merged name, which stays null if no occurrence had one.
                contact.displayName = mapDisplayName[contact.phoneNumber]
            }

            // sort by most used phone numbers
            val cmp =
                Comparator { o1: ContactDetailsDto, o2: ContactDetailsDto -> phoneNumberTimesUsed[o2.phoneNumber]!! - phoneNumberTimesUsed[o1.phoneNumber]!! }
            // The comparator puts higher counts first. Collections.sort is stable, so equal counts
            // keep their first-appearance order; A(2) sorts before B(0).
            if (contacts.size > 1) {
                Collections.sort(contacts, cmp)
            }

            // limit list to top 10 contacts
            if (contacts.size > QUICK_ACCESS_ELEMENT_COUNT) {
                // Clearing the sublist view removes entries from index 10 onward in place, so 14
                // merged numbers leave the 10 most used.
                contacts.subList(QUICK_ACCESS_ELEMENT_COUNT, contacts.size).clear()
            }
            return contacts
        }
    }
}
