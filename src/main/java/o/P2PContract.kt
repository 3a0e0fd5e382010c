/*
 * Pairs the P2P form's presenter, which receives user and permission events, with its view, which
 * the presenter drives back. In P2PFormPresenter most events answer with one view call:
 * onAddImageClicked opens the image picker, onTakePictureClicked asks for camera permission, and a
 * granted contacts permission ends in setContacts.
 */
package o

import android.content.Context
import android.net.Uri
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import common.Mvp
import java.math.BigDecimal

/**
 * The P2P form (contact, beneficiary name, amount, message, attachment) between BaseP2PFragment and
 * its presenter.
 */
interface P2PContract {

    interface P2PPresenter : Mvp.Presenter {
        fun onAmountChanged(amount: BigDecimal)

        /** Typed contact text; the presenter may write a formatted text back through setContactText. */
        fun onContactInputChanged(input: String)

        fun onContactSelected(contact: ContactDetailsDto)

        fun onContactsPermissionRequired()

        /**
         * The phone book is queried on the IO dispatcher, and the contacts are set only if a view
         * is still attached when the query ends.
         */
        fun onContactsPermissionGranted()

        fun onContactsDenied()

        /** A GIF inserted from the keyboard into the message field. */
        fun onGifSelected(uri: Uri, context: Context)

        fun onAddImageClicked()

        fun onAddGifClicked()

        fun onTakePictureClicked()

        /**
         * A non-null gifReferenceId makes P2PFormPresenter build a Tenor attachment and ignore
         * type and source; otherwise a URI attachment keeps both.
         */
        fun onAttachmentSelected(uri: Uri, gifReferenceId: String?, type: P2PAttachmentType, source: AttachmentSource)

        /**
         * The MIME type decides the kind: one containing "gif" in any case becomes a GIF, and
         * anything else, including an unknown type, becomes an image.
         */
        fun onGalleryImageSelected(uri: Uri)

        /**
         * In P2PFormPresenter, removing the attachment and dismissing an attachment error both end
         * in resetAttachment.
         */
        fun onAttachmentRemoved(context: Context)

        fun onAttachmentErrorDismissed()
    }

    interface P2PView : Mvp.View {
        val processedImage: ProcessedImage?

        val attachmentSource: AttachmentSource?

        val attachmentType: P2PAttachmentType?

        val gifReferenceId: String?

        /** Attaches the form's listeners once its views are bound. */
        fun setUpListeners()

        fun setContactInputEnabled(enabled: Boolean)

        fun clearInputs()

        fun showIdentificationPendingAlert()

        fun setSendEnabled(enabled: Boolean)

        fun showBeneficiaryName(focusOnTextField: Boolean)

        fun hideBeneficiaryName()

        fun setContactText(text: String)

        /** A null resource hides the error. */
        fun setContactError(errorRes: Int?)

        fun resetAttachment()

        fun setContacts(contacts: List<ContactDetailsDto>)

        fun setMostUsedContacts(contacts: List<ContactDetailsDto>)

        fun setAttachment(p2pAttachment: P2PAttachment)

        fun showAttachmentError(stringRes: Int)

        fun getMessage(): String

        fun isMessageValid(): Boolean

        fun startAmountInput(title: String?, hint: String, amount: String?, currency: String)

        fun startDialogInput(title: String?, message: String, actionLabel: String)

        fun onContactsPermissionRequested()

        fun onCameraPermissionRequested()

        fun openGifBrowser()

        fun hideGifButton()

        fun onSettingsChangeRequested()

        fun openImagePicker()
    }
}
