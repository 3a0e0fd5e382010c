/*
 * Builds a request whose action calls P2PService.requestMoney with the captured arguments: the
 * amount as its BigDecimal string, the account's resolved name, the receiver's display name
 * converted to a name, and the receiver's phone number. A GIF id, when present, becomes a content
 * reference tagged as a Tenor GIF id, otherwise null is passed; the request reports itself as not
 * requestable.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.model.ContentReference
import ch.melrivel.scheme.sdk.model.ContentReferenceSourceType
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse
import java.math.BigDecimal
import java.util.UUID

class RequestMoneyTask(
    p2PService: P2PService,
    account: Account,
    requestUUID: UUID,
    amount: BigDecimal,
    receiver: ContactDetailsDto,
    message: String?,
    picture: ContentPicture?,
    gifReferenceId: String?,
    requestEvenIfCustomerUnknown: Boolean
) : ActionModeRequest<P2PRequestMoneyResponse?>({
    p2PService.requestMoney(
        requestUUID, amount.toString(), account.resolveName(), receiver.displayName.toName(),
        receiver.phoneNumber, message, requestEvenIfCustomerUnknown, picture,
        gifReferenceId?.let { reference ->
            ContentReference().apply {
                this.reference = reference
                source = ContentReferenceSourceType.TENOR_GIF_ID
            }
        }
    )
}) {
    override val isRequestable: Boolean
        get() = false
}
