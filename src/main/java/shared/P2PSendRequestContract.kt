package shared

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import o.P2PContract
import java.math.BigDecimal
import java.util.UUID

/**
 * The send and request screens (P2PSendRequestFragment) on top of the shared P2P form.
 */
interface P2PSendRequestContract {

    interface P2PPresenter : P2PContract.P2PPresenter {
        /** The view is set up; the presenter shows the initial state (send button text, emojis). */
        fun onViewReady()

        fun onP2pAction()

        fun onEmojiSelected(emoji: String)

        fun onInputChanged(inputState: InputState)

        fun isValid(inputState: InputState): Boolean

        fun sendRequest(requestDetails: RequestDetails, inputState: InputState)

        fun onInvalidSend()

        /** The user agreed to send the request to an unregistered contact. */
        fun confirmRequest(uuid: UUID, amount: BigDecimal, contact: ContactDetailsDto)

        fun onConfirmed()
    }

    interface P2PView : P2PContract.P2PView {
        /** Runs the screen's P2P action; true when it follows the notification authorization. */
        val p2pAction: (Boolean) -> Unit

        fun bindListeners()

        fun onContinueClicked()

        fun onContactSelected(dto: ContactDetailsDto)

        fun onContactCleared()

        fun onRequestCompleted(amount: BigDecimal, dto: ContactDetailsDto, unregistered: Boolean)

        fun onAmountChosen(amount: BigDecimal, dto: ContactDetailsDto, showNotifications: Boolean, isFromHistory: Boolean)

        fun onRequestConfirmation(uuid: UUID, amount: BigDecimal, dto: ContactDetailsDto)

        fun onSendAlert(message: String)

        fun showDetails(amount: String, code: String, url: String)

        fun hasSelectedContact(): Boolean

        fun setSendButtonText(text: String)

        fun submitEmojis(emojiList: List<String>)

        fun isRequestCode(requestCode: Int): Boolean
    }

    /** What the form holds when the user sends. */
    data class InputState(
        val amount: BigDecimal,
        val contactText: String,
        val hasSelectedContact: Boolean,
        val message: String,
        val messageValid: Boolean,
    )

    /** The beneficiary and attachment that go with the request. */
    data class RequestDetails(
        val beneficiaryName: ch.melrivel.scheme.sdk.model.Name,
        val message: String,
        val attachmentType: ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType?,
        val attachmentSource: ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource?,
        val gifReferenceId: String?,
    )
}
