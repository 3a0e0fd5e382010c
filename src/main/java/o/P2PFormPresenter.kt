package o

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import app.AppContextWrapper
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.ContentReferenceInfo
import ch.melrivel.scheme.sdk.retrofit.model.ContentReferenceSourceTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.DocContentTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.NameInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderDocTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderStateInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PAttachmentInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PSendMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.SmartphoneOrderDocumentInfo
import common.LoaderView
import common.Mvp
import common.loadP2PSettings
import core.GiftWrappingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import shared.P2PSendRequestContract
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID

/** The message of a P2P call the backend refused (its error body), if it gives one. */
fun backendMessage(response: Response<*>?): String? = response?.errorBody()?.string()?.let {
    runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)?.message }.getOrNull()
}

/**
 * What the P2P forms (send, request and split) share, as the tree's BaseP2PPresenter does it for
 * its own contract: the form shows at once (nothing to load), contacts are read from the phone
 * book once the permission is granted, and attachments (gallery, camera, keyboard GIF) are handed
 * to the view.
 */
abstract class P2PFormPresenter<V : P2PContract.P2PView>(
    protected val service: SmartphoneNetworkService,
    protected val resources: AppContextWrapper,
) : P2PContract.P2PPresenter {
    protected var formView: V? = null
        private set

    protected var amount: BigDecimal = BigDecimal.ZERO

    override fun attachView(view: Mvp.View) {
        @Suppress("UNCHECKED_CAST")
        formView = view as V
    }

    override fun start() {
        (formView as? LoaderView)?.showContent()
    }

    override fun resume() {}

    override fun pause() {}

    override fun newSession() = start()

    override fun detach() {
        formView = null
    }

    override fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
    }

    /** A typed number names nobody: the beneficiary name is asked (the split page adds the number with it). */
    override fun onContactInputChanged(input: String) {
        formView?.setContactError(null)
        if (InputValidator.isValidPhoneNumber(input)) formView?.showBeneficiaryName(false) else formView?.hideBeneficiaryName()
    }

    override fun onContactsPermissionRequired() {
        formView?.onContactsPermissionRequested()
    }

    override fun onContactsPermissionGranted() {
        val view = formView ?: return
        view.getCoroutineScope().launch {
            val contacts = withContext(Dispatchers.IO) { phoneContacts(resources.context) }
            formView?.setContacts(contacts)
        }
    }

    override fun onContactsDenied() {}

    override fun onGifSelected(uri: Uri, context: Context) =
        onAttachmentSelected(uri, null, P2PAttachmentType.GIF_TYPE, AttachmentSource.KEYBOARD)

    override fun onAddImageClicked() {
        formView?.openImagePicker()
    }

    override fun onAddGifClicked() {
        formView?.openGifBrowser()
    }

    override fun onTakePictureClicked() {
        formView?.onCameraPermissionRequested()
    }

    override fun onAttachmentSelected(uri: Uri, gifReferenceId: String?, type: P2PAttachmentType, source: AttachmentSource) {
        formView?.setAttachment(
            if (gifReferenceId != null) P2PAttachment.TenorAttachment(uri, gifReferenceId, null)
            else P2PAttachment.UriAttachment(uri, null, type, source)
        )
    }

    /** A picked file whose MIME type names a GIF is a GIF, anything else an image. */
    override fun onGalleryImageSelected(uri: Uri) {
        val mimeType = resources.context.contentResolver.getType(uri)
        val type = if (mimeType?.contains("gif", ignoreCase = true) == true) P2PAttachmentType.GIF_TYPE else P2PAttachmentType.IMAGE_TYPE
        onAttachmentSelected(uri, null, type, AttachmentSource.PHOTO_LIBRARY)
    }

    override fun onAttachmentRemoved(context: Context) {
        formView?.resetAttachment()
    }

    override fun onAttachmentErrorDismissed() {
        formView?.resetAttachment()
    }

    /** The backend's message for a refused call, or the general one. */
    protected fun errorMessage(response: Response<*>?): String =
        backendMessage(response) ?: resources.getString(ch.bcv.melrivel.R.string.pkapp_p2pConfirmationBadConnectivity_text)

    protected fun amountInfo(amount: BigDecimal) = CurrencyAmountInfo(amount, "CHF")

    /** The typed beneficiary name, when the user gave one. */
    protected fun nameInfo(name: Name?): NameInfo? =
        name?.takeIf { !it.firstName.isNullOrBlank() }?.let { NameInfo(it.firstName, it.lastName?.ifBlank { null }) }

    companion object {
        /** The phone book's numbers, by name (the rows BaseP2PPresenter queries). */
        @JvmStatic
        fun phoneContacts(context: Context): List<ContactDetailsDto> {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf("contact_id", "display_name", "data1", "data2"),
                null, null, "display_name COLLATE NOCASE ASC"
            ) ?: return emptyList()
            return cursor.use {
                generateSequence { if (it.moveToNext()) it else null }.map { row ->
                    ContactDetailsDto(
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, row.getString(0)), null,
                        row.getString(1), row.getString(2), row.getInt(3)
                    )
                }.toList()
            }
        }
    }
}

/**
 * The send and request forms (P2PSendRequestFragment): a contact picked from the phone book or a
 * typed number, an amount and a message; send is enabled while they are valid, and the P2P action
 * goes to the scheme backend.
 */
abstract class P2PSendRequestPresenter(
    service: SmartphoneNetworkService,
    resources: AppContextWrapper,
    private val sendButtonText: Int,
) : P2PFormPresenter<P2PSendRequestContract.P2PView>(service, resources), P2PSendRequestContract.P2PPresenter {
    private var selectedContact: ContactDetailsDto? = null

    /** The message and name of the last send, kept for the confirmed request. */
    private var lastDetails: P2PSendRequestContract.RequestDetails? = null

    override fun onViewReady() {
        val view = formView ?: return
        view.setSendButtonText(resources.getString(sendButtonText))
        view.submitEmojis(resources.context.resources.getStringArray(ch.melrivel.payment.R.array.emoji_list_p2p_receive).toList())
    }

    override fun onP2pAction() {
        formView?.onContinueClicked()
    }

    override fun onEmojiSelected(emoji: String) {}

    /** Send stays enabled: what is missing is told when the user sends (onInvalidSend). */
    override fun onInputChanged(inputState: P2PSendRequestContract.InputState) {}

    override fun onContactSelected(contact: ContactDetailsDto) {
        selectedContact = contact
        formView?.onContactSelected(contact)
    }

    /** The selected contact's remove button. */
    override fun onConfirmed() {
        selectedContact = null
        formView?.onContactCleared()
    }

    override fun isValid(inputState: P2PSendRequestContract.InputState) =
        inputState.amount.signum() > 0 && inputState.messageValid &&
            (inputState.hasSelectedContact || InputValidator.isValidPhoneNumber(inputState.contactText))

    override fun onInvalidSend() {
        formView?.onSendAlert(resources.getString(ch.bcv.melrivel.R.string.pkapp_p2pRequestAlert_text))
    }

    override fun sendRequest(requestDetails: P2PSendRequestContract.RequestDetails, inputState: P2PSendRequestContract.InputState) {
        val contact = selectedContact.takeIf { inputState.hasSelectedContact }
            ?: ContactDetailsDto(requestDetails.beneficiaryName.firstName, inputState.contactText)
        val view = formView ?: return
        view.setSendEnabled(false)
        lastDetails = requestDetails
        view.getCoroutineScope().launch {
            // Without P2P on, the host screen starts the activation (SMS code) before anything is sent.
            if (runCatching { loadP2PSettings(service) }.getOrNull()?.isP2PEnabled == false) {
                formView?.setSendEnabled(true)
                formView?.onSettingsChangeRequested()
                return@launch
            }
            send(UUID.randomUUID(), inputState.amount, contact, requestDetails, false)
        }
    }

    override fun confirmRequest(uuid: UUID, amount: BigDecimal, contact: ContactDetailsDto) {
        formView?.getCoroutineScope()?.launch { send(uuid, amount, contact, lastDetails, true) }
    }

    /** Sends the P2P order; [evenIfUnknown] once the user agreed to reach an unregistered number. */
    protected abstract suspend fun send(
        uuid: UUID, amount: BigDecimal, contact: ContactDetailsDto,
        details: P2PSendRequestContract.RequestDetails?, evenIfUnknown: Boolean,
    )

    protected fun failed(response: Response<*>?) {
        formView?.setSendEnabled(true)
        formView?.onSendAlert(errorMessage(response))
    }
}

/**
 * The send form's presenter (GiftSendRequestFragment). The order is sent unsigned: the tree's
 * signing step (P2PSendMoneySigningCallback) sends through the hidden P2PSendMoneyService, its signer is not in the tree. A gift picked
 * in the gift browser is attached with its animation and goes with the money as the order's P2P
 * attachment, referenced by its content id.
 */
class P2PSendPresenter(
    service: SmartphoneNetworkService,
    resources: AppContextWrapper,
    override val tracker: AnalyticsService,
    private val gifts: GiftWrappingRepository,
) : P2PSendRequestPresenter(service, resources, ch.bcv.melrivel.R.string.pkapp_p2pSend_header_send), GiftRequestPresenter {
    override val view: P2PSendRequestContract.P2PView?
        get() = formView

    /** The gift last attached; it goes with the money while the form still shows it. */
    private var gift: P2PAttachment.GiftAttachment? = null

    override fun onViewReady() {
        super.onViewReady()
        (formView as? ChatSessionCallbacks.GiftPickerView)?.showGiftButton()
    }

    override fun onGiftSelected(giftId: String) {
        val view = formView ?: return
        view.getCoroutineScope().launch {
            val animation = try {
                gifts.getForeground(giftId)
            } catch (e: Exception) {
                AppLogger.error("P2PPresenter", e, "No gift content for $giftId")
                return@launch
            }
            val attached = P2PAttachment.GiftAttachment(giftId, animation)
            gift = attached
            formView?.setAttachment(attached)
        }
    }

    override suspend fun send(
        uuid: UUID, amount: BigDecimal, contact: ContactDetailsDto,
        details: P2PSendRequestContract.RequestDetails?, evenIfUnknown: Boolean,
    ) {
        val shown = (formView as? ChatSessionCallbacks.GiftPickerView)?.selectedGiftId()
        val response = runCatching {
            service.sendMoneyP2P(
                P2PSendMoneyRequestInfo(
                    amount = amountInfo(amount),
                    reservationDate = OffsetDateTime.now().toString(),
                    orderUuid = uuid,
                    signature = "",
                    certificateFingerprint = "",
                    moneyReceiverMobileNumber = contact.phoneNumber,
                    sendMoneyEvenIfCustomerUnknown = true,
                    message = details?.message?.ifEmpty { null },
                    moneyReceiver = nameInfo(details?.beneficiaryName),
                    p2pAttachment = gift?.takeIf { shown != null && it.contentId == shown }?.let {
                        P2PAttachmentInfo(
                            SmartphoneOrderDocumentInfo(it.contentId, OrderDocTypeInfo.P2P_PICTURE, DocContentTypeInfo.TEXT, it.jsonString),
                            ContentReferenceInfo(it.contentId, ContentReferenceSourceTypeInfo.GIFT_CONTENT_ID),
                        )
                    },
                )
            )
        }.getOrNull()
        val answer = response?.body()
        // The result screen tells money held for a contact who is no customer (or whose account is dormant) from money sent.
        if (answer == null) failed(response) else formView?.onAmountChosen(amount, contact, answer.customerIsUnknownSendSMS == true,
            answer.orderState == OrderStateInfo.P2P_AWAITING_DORMANT_RECEIVER)
    }
}

/**
 * The request form's presenter (P2PSendRequest). A request to a number the backend does not know
 * goes out once the user agrees to invite the contact by SMS.
 */
class P2PRequestPresenter(
    service: SmartphoneNetworkService,
    resources: AppContextWrapper,
) : P2PSendRequestPresenter(service, resources, ch.bcv.melrivel.R.string.pkapp_p2pRequestAndSplit_option_request), P2PSendRequestModel {

    override suspend fun send(
        uuid: UUID, amount: BigDecimal, contact: ContactDetailsDto,
        details: P2PSendRequestContract.RequestDetails?, evenIfUnknown: Boolean,
    ) {
        val response = runCatching {
            service.requestMoneyP2P(
                P2PRequestMoneyRequestInfo(
                    requestedAmount = amountInfo(amount),
                    orderUuid = uuid,
                    requestMoneyEvenIfCustomerUnknown = evenIfUnknown,
                    moneySenderMobileNumber = contact.phoneNumber,
                    moneySender = nameInfo(details?.beneficiaryName),
                    message = details?.message?.ifEmpty { null },
                )
            )
        }.getOrNull()
        val answer = response?.body()
        when {
            answer != null -> formView?.onRequestCompleted(amount, contact, answer.customerIsUnknownSendSMS)
            response?.errorBody() != null && errorKey(response) == "customerservice.p2pNotMelrivelCustomer" ->
                formView?.onRequestConfirmation(uuid, amount, contact)
            else -> failed(response)
        }
    }

    private fun errorKey(response: Response<*>): String? = response.errorBody()?.source()?.peek()?.readUtf8()?.let {
        runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)?.messageKey }.getOrNull()
    }
}
