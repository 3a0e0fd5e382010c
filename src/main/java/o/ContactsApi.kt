/*
 * Pairs ContactService, a BaseContract.Presenter, with Remote, a BaseContract.View. The service
 * starts up and looks up contacts by external id. It also saves, edits, reads and removes
 * contacts, and sends or requests payments with a GIF flag. Remote receives the results: saved
 * names, deletions and a payment screen for an id, amount and contact. It also receives loading
 * indicators, a generic error and a close signal.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.model.Name
import java.math.BigDecimal
import java.util.UUID

interface ContactsApi {

    interface ContactService : BaseContract.Presenter {
        fun start()
        fun lookupContacts(externalIds: List<String>)
        fun addContact(id: UUID, amount: BigDecimal, details: ContactDetailsDto)
        fun saveContact(contact: ContactDetailsDto)
        fun removeContact(contactId: String)
        /**
         * The two booleans travel with the amount and recipient. The first marks whether a payment
         * request is involved, the second whether GIFs were added.
         */
        fun sendPayment(
            amount: BigDecimal,
            recipient: ContactDetailsDto,
            isPaymentRequested: Boolean,
            gifSapplied: Boolean
        )
        fun requestPayment(
            amount: BigDecimal,
            sender: ContactDetailsDto,
            gifsApplied: Boolean
        )
        fun getContact(contactId: String)
        fun editContact(contactId: String, firstName: String, lastName: String)
    }

    interface Remote : BaseContract.View {
        /**
         * The name may be null.
         */
        fun saveName(contactId: String, name: Name?)
        fun deleteContact(contactId: String)
        fun showContactPayment(id: UUID, amount: BigDecimal, details: ContactDetailsDto)

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun close()
    }
}
