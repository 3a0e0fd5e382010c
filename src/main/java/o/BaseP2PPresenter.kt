/*
 * Serves as the base presenter for a peer-to-peer send screen. It loads phone contacts once
 * permission is granted, checks typed phone numbers against the user's own number and numbers
 * already chosen, and turns picked images, GIFs or camera shots into attachments on the view.
 * Contact query results come back through onContactsLoaded, because the query handler is given
 * this presenter as its listener. Subclasses decide how recipients are stored through
 * isPhoneNumberAlreadyAdded and addContact. The data loading hooks of ContentLoadingPresenter are
 * left empty, so view updates run through launch blocks instead.
 */
package o

import android.content.AsyncQueryHandler
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.google.firebase.analytics.enums.AttachmentSourceParam
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.base.contentloading.async.LoadStrategy
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import ch.melrivel.scheme.sdk.model.Name
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal

abstract class BaseP2PPresenter<V : P2PContract.View>(
    val contactsContext: ContactsLoader,
    @JvmField val sessionState: P2PSessionState,
    private val phoneNumberHelper: PhoneNumberHelper,
    private val imageFileProvider: ImageFileProvider,
    private val userProfile: UserProfile,
    sessionHandler: SessionHandler,
    private val contentAccessor: ContentAccessor,
    private val p2pRepository: P2PRepository,
    protected val permissionChecker: ContactsPermissionChecker,
    private val ordersSyncHandler: OrdersSyncHandler,
    schedulers: SchedulerProvider,
    errorHandler: ContentLoadingErrorHandler
) : ContentLoadingPresenter<V, Unit>(errorHandler, schedulers), P2PContract.Presenter, ContactsLoadListener {
    final override val loadStrategy: LoadStrategy = LoadStrategy.ON_CREATE_SILENT
    /**
     * Stays false until onViewShown first runs, then stays true for the life of the presenter, so
     * showInitialState runs at most once.
     */
    private var savedInstanceState = false
    /**
     * Starts at zero and can only be set by subclasses; nothing in this class reads it.
     */
    var amount: BigDecimal = BigDecimal.ZERO
        protected set

    final override fun onDataLoaded(data: Unit, fromCache: Boolean) {
    }

    /**
     * Requests contacts permission only when the checker says it is needed, and reloads favourites
     * in either case.
     */
    override fun onDetach() {
        if (permissionChecker.shouldRequestContactsPermission()) {
            view?.requestContactsPermission()
        }
        ContentLoadingPresenter.launch(this, { view?.showFavourites(p2pRepository.loadFavourites()) }, null)
    }

    final override fun onViewShown() {
        // The initial state is only shown the first time the view appears
        if (!savedInstanceState) {
            view?.showInitialState()
        }

        savedInstanceState = true
    }

    /**
     * The handler gets the loader's resolver and contact mapper plus this presenter, so rows
     * mapped from the query are delivered to onContactsLoaded.
     */
    final override fun onContactsPermissionGranted() {
        val loader = contactsContext
        val handler: AsyncQueryHandler = ContactsLoader.QueryHandler(
            loader.contentAccessor.contentResolver,
            loader.contactMapper,
            this
        )
        // The selection keeps only phone-number data rows (the phone_v2 MIME type), sorted by
        // display name without regard to case.
        val projection = arrayOf("_id", "contact_id", "data2", "data1", "display_name")
        handler.startQuery(
            1,
            null,
            ContactsContract.Data.CONTENT_URI,
            projection,
            "mimetype = ?",
            arrayOf("vnd.android.cursor.item/phone_v2"),
            "display_name COLLATE NOCASE ASC"
        )
        tracker().trackEvent("permissionContactsGranted", view as TrackingScreen?)
        ContentLoadingPresenter.launch(this, { view?.showFavourites(p2pRepository.loadFavourites()) }, null)
    }

    final override fun onContactsPermissionDenied() {
        tracker().trackEvent("permissionContactsDenied", view as TrackingScreen?)
    }

    /**
     * Only contacts with both a phone number and a display name reach addContact, and the tracking
     * event is sent either way.
     */
    final override fun onContactSelected(contactDetails: ContactDetailsDto) {
        if (contactDetails.phoneNumber != null && contactDetails.displayName != null) {
            AppLogger.debug(
                "P2PPresenter",
                "Added new known contact to selected contacts"
            )
            this.addContact(contactDetails)
        } else {
            AppLogger.warn(
                "P2PPresenter",
                "Selected contact doesn't have phone number or display name!"
            )
        }
        tracker().trackEvent("contactSelected", view as TrackingScreen?)
    }

    /**
     * An invalid input clears both the error and the suggestion. A valid one shows the normalized
     * number, then picks at most one error. Own number that is also already added shows the split
     * own-number error. Own number alone shows the own-number error. Already added shows the
     * already-used error. Otherwise the error is cleared and a contact suggestion is built from
     * the raw input.
     */
    final override fun onPhoneNumberEntered(phoneNumber: String) {
        var normalizedQuery: String? = ""
        val validQuery: Boolean = PhoneNumberHelper.isValid(phoneNumber)
        if (validQuery) {
            normalizedQuery = PhoneNumberFormatting.normalize(phoneNumber)
        }
        val normalizedOwn: String? = PhoneNumberFormatting.normalize(
            PhoneNumberFormatting.ownPhoneNumber(userProfile)
        )
        // The already-added check receives the raw input, not the normalized form.
        val alreadyUsed: Boolean = isPhoneNumberAlreadyAdded(phoneNumber)
        // This result only matters in the valid-input branch below.
        val isOwn: Boolean = normalizedQuery == normalizedOwn
        if (alreadyUsed) {
            AppLogger.debug(
                "P2PPresenter",
                "User is trying to add a phone number that's already in a list."
            )
        }
        val currentView = view
        if (currentView != null) {
            if (validQuery && normalizedQuery != null) {
                currentView.showPhoneNumber(normalizedQuery)
                if (isOwn && alreadyUsed) {
                    currentView.showPhoneNumberError(R.string.pkapp_p2pSplit_error_ownNumber)
                    currentView.clearPhoneNumberSuggestion()
                } else if (isOwn) {
                    currentView.showPhoneNumberError(R.string.pkapp_p2p_error_ownNumber)
                    currentView.clearPhoneNumberSuggestion()
                } else if (alreadyUsed) {
                    currentView.showPhoneNumberError(R.string.pkapp_p2p_error_alreadyUsedNumber)
                    currentView.clearPhoneNumberSuggestion()
                } else {
                    currentView.showPhoneNumberError(null)
                    currentView.showPhoneNumberSuggestion(
                        PhoneNumberHelper.toContact(
                            phoneNumber
                        )
                    )
                }
            } else {
                currentView.showPhoneNumberError(null)
                currentView.clearPhoneNumberSuggestion()
            }
        }
    }

    final override fun onAddImageClicked() {
        tracker().trackEvent("addImage", view as TrackingScreen?)
        view?.openImagePicker()
    }

    final override fun onAddGifClicked() {
        tracker().trackEvent("addGif", view as TrackingScreen?)
        view?.openGifPicker()
    }

    final override fun onTakePhotoClicked() {
        tracker().trackEvent("takePhoto", view as TrackingScreen?)
        view?.openCamera()
    }

    /**
     * Needs at least one non-empty part, and each part must be shorter than 100 characters.
     * Example: first "Ann" with last null gives true, both null gives false, and a 100-character
     * last name gives false.
     */
    final override fun isValidName(name: Name): Boolean {
        val firstName = name.firstName ?: ""
        val lastName = name.lastName ?: ""
        return (firstName.isNotEmpty() || lastName.isNotEmpty()) &&
               firstName.length < 100 && lastName.length < 100
    }

    /**
     * A MIME type containing "gif" in any case, such as "image/gif", yields GIF_TYPE; null or any
     * other type yields IMAGE_TYPE.
     */
    final override fun onImageSelected(uri: Uri) {
        val imageMimeType: String? = contentAccessor.contentResolver.getType(uri)

        val attachmentType: P2PAttachmentType =
            if (imageMimeType != null && imageMimeType.contains("gif", ignoreCase = true)) P2PAttachmentType.GIF_TYPE else P2PAttachmentType.IMAGE_TYPE

        addAttachment(uri, null, attachmentType, AttachmentSource.PHOTO_LIBRARY)
    }

    /**
     * Returns silently when the stream cannot be opened. The bytes are copied to a fixed cache
     * file inside a background action, so each new keyboard GIF overwrites the last one, and
     * onAttachmentRemoved deletes that same file.
     */
    final override fun onKeyboardGifSelected(gifUri: Uri, context: Context) {
        val gifStream: InputStream = contentAccessor.openInputStream(gifUri) ?: return
        val gifFile: File = CacheFiles.get(
            context,
            "P2P_GIF.gif"
        )

        ContentLoadingPresenter.launch(this, {
            // use closes the input stream after it is read, including when reading throws.
            val action = runAction(backgroundAction { saveToFile(gifFile, gifStream.use { it.readBytes() }) })
            // The GIF is attached only when the action produced a non-null file.
            if (action.state.hasData && action.state.result != null) {
                val uri = Uri.fromFile(action.state.result)
                addAttachment(uri, null, P2PAttachmentType.GIF_TYPE, AttachmentSource.KEYBOARD)
            }
        }, null)
    }

    /**
     * A write failure propagates to the background action that called it.
     */
    @Throws(IOException::class)
    private fun saveToFile(file: File, bytes: ByteArray): File {
        FileOutputStream(file).use { it.write(bytes) }
        return file
    }

    final override fun onDismiss() {
        tracker().trackEvent("dismiss", view as TrackingScreen?)
    }

    /**
     * Deletes both the camera image file and the cached GIF, whatever type was attached.
     */
    final override fun onAttachmentRemoved(context: Context) {
        view?.removeAttachment()
        ImageFileProvider.cameraImageFile(context).delete()
        CacheFiles.get(context, "P2P_GIF.gif").delete()
    }

    /**
     * Showing the attachment is posted through launch rather than called on the view directly.
     */
    final override fun addAttachment(
        attachmentUri: Uri,
        caption: String?,
        type: P2PAttachmentType,
        attachmentSource: AttachmentSource
    ) {
        ContentLoadingPresenter.launch(this, {
            view?.showAttachment(attachmentUri, caption, type, attachmentSource)
        }, null)
    }

    /**
     * Example: PHOTO_LIBRARY with GIF_TYPE gives GIF_PHOTO_LIBRARY, and with any other type gives
     * IMAGE_PHOTO_LIBRARY. With no view or no source the value stays NONE. LinkedHashMap keeps the
     * attachment-source key before the emoji key.
     */
    open fun getTrackingParams(): Map<String, String> {
        val trackingParams: MutableMap<String, String> = LinkedHashMap()
        var attachmentSourceParam: AttachmentSourceParam = AttachmentSourceParam.NONE
        val type: P2PAttachmentType? = view?.attachmentType()
        val attachmentSource: AttachmentSource? = view?.attachmentSource()
        if (attachmentSource != null) {
            attachmentSourceParam = when (attachmentSource) {
                AttachmentSource.PHOTO_LIBRARY -> if (type === P2PAttachmentType.GIF_TYPE)
                    AttachmentSourceParam.GIF_PHOTO_LIBRARY
                else
                    AttachmentSourceParam.IMAGE_PHOTO_LIBRARY

                AttachmentSource.KEYBOARD -> AttachmentSourceParam.GIF_KEYBOARD
                AttachmentSource.TENOR -> AttachmentSourceParam.GIF_TENOR
                AttachmentSource.CAMERA -> AttachmentSourceParam.CAMERA
                AttachmentSource.GIFT_WRAPPING -> AttachmentSourceParam.GIFT
                else -> AttachmentSourceParam.NONE
            }
        }
        trackingParams["attachmentSource"] = attachmentSourceParam.value
        // Records "false" when the view is absent.
        trackingParams["p2pMessageContainsEmoji"] =
            (view?.messageContainsEmoji() ?: false).toString()

        return trackingParams
    }

    /**
     * Receives the mapped rows from the query started in onContactsPermissionGranted.
     */
    final override fun onContactsLoaded(contacts: List<ContactDetailsDto>) {
        view?.showContacts(contacts)
    }

    final override suspend fun loadData() {
    }

    /**
     * Logs, then asks the sync handler to fetch orders; the Any return type is satisfied with
     * Unit.
     */
    fun onP2PCompleted(): Any {
        AppLogger.debug(
            "TransactionsAndBalanceUpdateService",
            "P2P completed, getting orders"
        )
        ordersSyncHandler.syncOrders()
        return Unit
    }

    /**
     * Hook for onPhoneNumberEntered, called with the unnormalized input.
     */
    protected abstract fun isPhoneNumberAlreadyAdded(phoneNumber: String): Boolean

    /**
     * Called by onContactSelected only after both phone number and display name are confirmed
     * non-null.
     */
    protected abstract fun addContact(contactDetails: ContactDetailsDto)
}
