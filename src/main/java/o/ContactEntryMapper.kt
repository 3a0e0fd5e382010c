/*
 * Wraps ContactSelectionViewModel.updateEntry as a UnaryOperator, so a list's replaceAll swaps in
 * the given contact and fixed selection flag wherever phone numbers match.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto

import java.util.function.UnaryOperator

class ContactEntryMapper(
    private val newUserId: ContactDetailsDto,
    private val flag: Boolean
) : UnaryOperator<ContactEntry> {
    override fun apply(entry: ContactEntry): ContactEntry {

        return ContactSelectionViewModel.updateEntry(newUserId, flag, entry)
    }
}
