package app

import android.net.Uri
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import java.util.UUID
import util.PhoneNumberNormalizer

/** Looks contacts up in the address book: by their address, by number, and their names. */
interface ContactsResolver {
    fun loadContact(uri: Uri?): ContactDetailsDto?

    fun findContactId(phoneNumber: String?): String?

    fun findDisplayName(phoneNumber: String?, lookup: ContactNameLookup): String?
}

/** How a contact's name is looked up: through the address book's [resolver]. */
class ContactNameLookup(val resolver: ContactsResolver)

/** A recent P2P contact as the system keeps it: its name and its numbers. */
interface RecentContactEntry {
    val name: String?
    val primaryNumber: String?
    val secondaryNumber: String?

    fun usePrimaryNumber(): Boolean
}

/** A contact a P2P order went to: the order and the contact's number. */
data class ContactReference(val orderUuid: UUID, val phoneNumber: String)

/** The recent P2P contacts' store. */
interface RecentContactsDataSource {
    suspend fun loadRecentContacts(limit: Int): List<RecentContactEntry>

    suspend fun storeContacts(references: List<ContactReference>)
}

/** A phone number in its one written form ([PhoneNumberNormalizer]). */
fun normalizePhoneNumber(phoneNumber: String): String = PhoneNumberNormalizer.normalize(phoneNumber)
