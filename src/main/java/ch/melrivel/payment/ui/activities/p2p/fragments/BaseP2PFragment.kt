/*
 * Base fragment for the P2P send screens that connects the bound form views and injected helpers
 * to a P2PContract presenter. User input, contact picks, permission outcomes and attachment
 * choices are passed to the presenter, which pushes state back through the final P2PView
 * overrides. The attachment and form values are read live from the views rather than cached.
 * Activity results go first to the subclass hooks, then to the base handling of request codes 42
 * and 43 and of the camera, GIF browser and gallery codes. Subclasses supply the send action, the
 * reaction to text changes, permission setup and the pending-input check that back-press
 * confirmation relies on.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene
import androidx.core.content.FileProvider
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.payment.ui.components.KeyboardFriendlyScrollView
import ch.melrivel.payment.ui.components.RichTextInputEditText
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText
import ch.melrivel.payment.ui.components.contact.ContactsEditText
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView
import ch.melrivel.scheme.sdk.model.Name
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import o.P2PContract
import o.P2PResultIntentFactory
import o.SettingsChangeContract
import o.CameraFileHelper
import o.AnalyticsService
import app.EditableFactoryHolder as EditableFactory
import o.InputValidator
import o.KeyboardHelper
import common.PermissionHandler
import common.PermissionCallback
import common.RationaleDialogBuilder
import o.ImageLoaderFactory
import o.ImageProcessor
import common.OnInputFormattedListener as DialogFactory
import app.GifBrowserActivity
import o.ContactMapper
import o.ProcessedImage
import o.SimpleTextWatcher
import o.Logger

/**
 * P is the concrete presenter type, so subclasses can call their own presenter methods while this
 * base calls only the shared P2PPresenter API.
 */
abstract class BaseP2PFragment<P : P2PContract.P2PPresenter> : AsyncContentLoaderFragment<P>(), P2PContract.P2PView, OnBackPressHandleListener {
    @BindView(R.id.motionLayout)
    lateinit var motionLayout: MotionLayout

    @BindView(R.id.settings_general_scroll)
    lateinit var scrollView: KeyboardFriendlyScrollView

    @BindView(R.id.contactInput)
    lateinit var contactInput: TextInputLayout

    @BindView(R.id.contactEditText)
    lateinit var contactEditText: ContactsEditText

    @BindView(R.id.beneficiaryNameInput)
    lateinit var beneficiaryNameInput: TextInputLayout

    @BindView(R.id.amountEditText)
    lateinit var amountEditText: AmountTextInputEditText

    @BindView(R.id.addImage_imageButton)
    lateinit var addImageButton: ImageButton

    @BindView(R.id.addGif_imageButton)
    lateinit var addGifButton: ImageButton

    @BindView(R.id.takePicture_imageButton)
    lateinit var takePictureButton: ImageButton

    @BindView(R.id.addGif_dividerView)
    lateinit var addGifDivider: View

    @BindView(R.id.addGift_imageButton)
    lateinit var addGiftButton: ImageButton

    @BindView(R.id.addGift_dividerView)
    lateinit var addGiftDivider: View

    @BindView(R.id.messageEditText)
    lateinit var messageEditText: RichTextInputEditText

    @BindView(R.id.messageInput)
    lateinit var messageInput: TextInputLayout

    @BindView(R.id.addImageLayout)
    lateinit var addImageLayout: View

    @BindView(R.id.p2pAttachmentView)
    lateinit var p2pAttachmentView: P2PAttachmentView

    @BindView(R.id.removeImageView)
    lateinit var removeImageView: ImageView

    @BindView(R.id.addMedia_container)
    lateinit var addMediaContainer: ViewGroup

    @BindView(R.id.sendButton)
    lateinit var sendButton: Button

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var p2pIntentHelper: P2PResultIntentFactory

    @Inject
    lateinit var imageProcessor: ImageProcessor

    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    @Inject
    lateinit var editableFactoryWrapper: EditableFactory

    @Inject
    lateinit var p2pCameraHelper: CameraFileHelper

    /**
     * Contacts and camera each get their own PermissionHandler and RationaleDialogBuilder
     * instance; which permission each one covers is decided by the injection setup, not here.
     */
    @Inject
    lateinit var permissionHandlerContacts: PermissionHandler

    @Inject
    lateinit var rationaleDialogBuilderContacts: RationaleDialogBuilder

    @Inject
    lateinit var permissionHandlerCamera: PermissionHandler

    @Inject
    lateinit var rationaleDialogBuilderCamera: RationaleDialogBuilder

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Fires on each formatted amount update; an amount the field cannot represent (null) is
     * reported to the presenter as zero, so the presenter always receives a non-null value.
     */
    protected val amountListener = DialogFactory {
        presenter.onAmountChanged(amountEditText.getRepresentedAmount() ?: BigDecimal.ZERO)
    }

    /**
     * The watcher detaches itself around the presenter call, so text the presenter writes back
     * into the contact field during onContactInputChanged does not fire this watcher again
     * recursively.
     */
    private val contactTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            contactEditText.removeTextChangedListener(this)
            presenter.onContactInputChanged(s.toString())
            contactEditText.addTextChangedListener(this)
        }
    }

    private val messageTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            onTextInputChanged()
        }
    }

    /**
     * Adapter items must be ContactDetailsDto, because the cast throws otherwise; the selection
     * runs with the text watcher removed, so the text written for the chosen contact is not also
     * reported as typed input.
     */
    private val addKnownContactListener = AdapterView.OnItemClickListener { parent, _, pos, _ ->
        if (parent != null) {
            withoutContactWatcher {
                presenter.onContactSelected(parent.getItemAtPosition(pos) as ContactDetailsDto)
            }
        }
    }

    /**
     * Asks the presenter to request contacts permission only when the field gains focus, the
     * fragment has a context and the permission is still missing; losing focus never triggers a
     * request.
     */
    private val contactFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        val ctx = context
        if (ctx != null && hasFocus && !permissionHandlerContacts.hasPermission(ctx)) {
            presenter.onContactsPermissionRequired()
        }
    }

    /**
     * GIFs inserted from the keyboard into the message field go to the presenter only while the
     * fragment has a context; otherwise the selection is dropped.
     */
    private val gifImageSelectedListener = object : RichTextInputEditText.OnImageSelectedListener {
        override fun onImageSelected(uri: Uri) {
            context?.let {
                Logger.info("UI", "Keyboard gif selected.")
                presenter.onGifSelected(uri, it)
            }
        }
    }

    private val addImageClickListener = View.OnClickListener {
        presenter.onAddImageClicked()
    }

    private val addGifClickListener = View.OnClickListener {
        presenter.onAddGifClicked()
    }

    private val takePictureClickListener = View.OnClickListener {
        presenter.onTakePictureClicked()
    }

    /**
     * The presenter is notified only when a context exists, but the add-media buttons are shown
     * again either way, with the same visibility swap as resetAttachment.
     */
    private val removeImageClickListener = View.OnClickListener {
        context?.let {
            presenter.onAttachmentRemoved(it)
        }
        addMediaContainer.visibility = View.VISIBLE
        addImageLayout.visibility = View.GONE
    }

    /**
     * false marks a send started by tapping; the only call with true is the resend after request
     * 42 returns RESULT_OK in onActivityResult.
     */
    private val sendClickListener = View.OnClickListener {
        getSendAction()(false)
    }

    /**
     * Each listener is a field, so the same instance can later be removed, as the contact watcher
     * is in withoutContactWatcher.
     */
    override fun setUpListeners() {
        // Changes to the beneficiary name field are routed to the subclass through
        // onTextInputChanged.
        beneficiaryNameInput.editText?.addTextChangedListener(messageTextWatcher)
        amountEditText.addOnInputFormattedListener(amountListener)
        contactEditText.onItemClickListener = addKnownContactListener
        contactEditText.addTextChangedListener(contactTextWatcher)
        contactEditText.setOnFocusChangeListener(contactFocusListener)
        addImageButton.setOnClickListener(addImageClickListener)
        addGifButton.setOnClickListener(addGifClickListener)
        takePictureButton.setOnClickListener(takePictureClickListener)
        removeImageView.setOnClickListener(removeImageClickListener)
        sendButton.setOnClickListener(sendClickListener)
        messageEditText.setOnImageSelectedListener(gifImageSelectedListener)
        // The subclass permission setup runs before the contacts check below. If contacts access
        // is already granted, the presenter is told right away, so no prompt is needed.
        onPermissionsSetup()
        context?.let { ctx ->
            if (permissionHandlerContacts.hasPermission(ctx)) {
                presenter.onContactsPermissionGranted()
            }
        }
    }

    /**
     * Runs [block] with the contact text watcher detached, then hides the keyboard.
     */
    protected fun withoutContactWatcher(block: () -> Unit) {
        // With the watcher removed, text that block writes into the contact field is not reported
        // as typed input through onContactInputChanged.
        contactEditText.removeTextChangedListener(contactTextWatcher)
        block()
        contactEditText.addTextChangedListener(contactTextWatcher)
        KeyboardHelper.hideKeyboard(contactEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attachment view must be set up with its loader, processor and dialog helper before
        // state is restored, because restoring may hand it an attachment.
        val imageLoader = imageLoaderFactory.create(this)
        p2pAttachmentView.setUp(
            imageLoader,
            imageProcessor,
            getDialogHelper()
        )
        p2pAttachmentView.setListener(BaseP2PFragmentAttachmentListener(this))
        // Width is the full screen width minus both horizontal margins and both paddings; for
        // example 1080 px with a 16 px margin and an 8 px padding gives 1080 − 32 − 16 = 1032 px.
        // Height is the attachment height dimension.
        p2pAttachmentView.setBounds(
            Resources.getSystem().displayMetrics.widthPixels
                .toFloat() - resources.getDimension(R.dimen.p2p_attachment_horizontal_margin) * 2
                - resources.getDimension(R.dimen.p2p_add_image_horizontal_padding) * 2,
            resources.getDimension(R.dimen.p2p_attachment_height)
        )
        // Nothing is restored on a first creation, only when Android passes back a saved bundle.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only raw text is saved; selected contact objects and the amount are not part of this
        // bundle.
        outState.putString(CONTACT_INPUT_KEY, contactEditText.text.toString())
        outState.putString(
            BENEFICIARY_NAME_KEY,
            beneficiaryNameInput.editText?.text.toString()
        )
        // Type and source are saved for any attachment, but a URI only for UriAttachment and
        // TenorAttachment, and TenorAttachment also saves its reference id. restoreState needs the
        // URI, so other attachment kinds are not restored.
        p2pAttachmentView.p2pAttachment?.let {
            outState.putSerializable(ATTACHMENT_TYPE_KEY, it.attachmentType)
            outState.putSerializable(ATTACHMENT_SOURCE, it.attachmentSource)
            if (it is P2PAttachment.UriAttachment) {
                outState.putParcelable(ATTACHMENT_URI_KEY, it.uri)
            } else if (it is P2PAttachment.TenorAttachment) {
                outState.putParcelable(ATTACHMENT_URI_KEY, it.uri)
                outState.putString(ATTACHMENT_GIF_REFERENCE_ID_KEY, it.tenorId)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Attachments are rebuilt through presenter.onAttachmentSelected, the same path as a fresh
     * pick, so the presenter reloads them; the GIF reference id is null for plain URI attachments.
     */
    open fun restoreState(bundle: Bundle) {
        contactEditText.setText(bundle.getString(CONTACT_INPUT_KEY))
        beneficiaryNameInput.editText?.setText(bundle.getString(BENEFICIARY_NAME_KEY))
        val attachmentUri: Uri? = bundle.getParcelable(ATTACHMENT_URI_KEY)
        val attachmentType: P2PAttachmentType? = bundle.getSerializable(ATTACHMENT_TYPE_KEY) as? P2PAttachmentType
        val attachmentId: String? = bundle.getString(ATTACHMENT_GIF_REFERENCE_ID_KEY)
        val attachmentSource: AttachmentSource? = bundle.getSerializable(ATTACHMENT_SOURCE) as? AttachmentSource
        // All three of URI, type and source must be present; if any one is missing, the contact
        // and name text are restored but the attachment is not.
        if (attachmentUri != null && attachmentType != null && attachmentSource != null) {
            presenter.onAttachmentSelected(attachmentUri, attachmentId, attachmentType, attachmentSource)
        }
    }

    override fun onResume() {
        super.onResume()
        // One-shot listener: it waits for the first layout pass in which the scroll view has a
        // nonzero height, runs onScrollLaidOut once, then removes itself so later layouts do not
        // call it again.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (scrollView.height > 0) {
                    scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onScrollLaidOut()
                }
            }
        })
        // A positive height difference is treated as the keyboard being shown; the isAdded check
        // drops callbacks that arrive after the fragment is detached.
        keyboardHelper.observe(scrollView) { heightDiff ->
            if (isAdded) {
                onKeyboardVisibilityChanged(heightDiff > 0)
            }
        }
    }

    /**
     * Unregisters the keyboard observation started in onResume, so no callbacks arrive while
     * paused; onResume registers it again.
     */
    override fun onPause() {
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardHelper.layoutListener)
        keyboardHelper.observer = null
        super.onPause()
    }

    /**
     * Three outcomes: the keyboard is shown while something in the scroll view has focus, so the
     * header collapses; the keyboard is hidden while the view is scrolled to the top, so it
     * expands with animation; any other combination changes nothing.
     */
    protected open fun onKeyboardVisibilityChanged(visible: Boolean) {
        when {
            // Setting progress to 1 jumps straight to the collapsed end state without animating,
            // then scroll enablement is recomputed for the smaller viewport.
            visible && scrollView.findFocus() != null -> {
                // keyboard visible, collapse the motion layout
                motionLayout.progress = 1f
                onScrollLaidOut()
            }
            !visible -> {
                // keyboard gone, expand the motion layout
                if (scrollView.scrollY == 0) {
                    // A new listener is added on each qualifying keyboard hide. It recomputes
                    // scroll enablement after the expand animation finishes and then removes
                    // itself.
                    val transitionListener = object : MotionLayout.TransitionListener {
                        override fun onTransitionTrigger(motionLayout: MotionLayout, id: Int, positive: Boolean, progress: Float) {
                            // no op
                        }

                        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                            // no op
                        }

                        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                            // no op
                        }

                        override fun onTransitionCompleted(layout: MotionLayout, currentId: Int) {
                            onScrollLaidOut()
                            val listener = this
                            // Removal is posted with a 100 ms delay instead of running inside this
                            // callback.
                            motionLayout.postDelayed({ motionLayout.removeTransitionListener(listener) }, 100)
                        }
                    }
                    motionLayout.addTransitionListener(transitionListener)
                    motionLayout.transitionToStart()
                }
            }
        }
    }

    /**
     * Content that fits without scrolling forces the expanded start state and disables the
     * scroll-driven transition; scrollable content enables it, so scrolling can collapse the
     * header.
     */
    protected fun onScrollLaidOut() {
        if (!scrollView.isScrollable()) {
            motionLayout.transitionToStart()
        }
        val p2pScrollTransition: MotionScene.Transition = motionLayout.getTransition(R.id.p2pScrollTransition)
        p2pScrollTransition.setEnabled(scrollView.isScrollable())
    }

    final override fun setContactInputEnabled(enabled: Boolean) {
        contactInput.isEnabled = enabled
    }

    /**
     * With the contact watcher attached, clearing the contact field also reports an empty input to
     * the presenter through onContactInputChanged.
     */
    final override fun clearInputs() {
        beneficiaryNameInput.editText?.setText("")
        contactEditText.setText("")
        contactEditText.clearFocus()
        hideBeneficiaryName()
    }

    /**
     * Order matters: the subclass hook runs first, then requests 42 and 43 are handled even if
     * that hook consumed the result, then handleActivityResult, and only RESULT_OK results reach
     * the base request codes.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        // handleResultFlow sees only the request code, so it runs for every result, cancelled ones
        // included.
        var consumed = handleResultFlow(reqCode)
        // 42 and 43 are the results of the notification authorization and the dialog input
        if (reqCode == 42) {
            // An OK result resends through the send action with true; any other result closes the
            // activity and still reports RESULT_OK to its caller.
            if (resultCode == Activity.RESULT_OK) {
                getSendAction()(true)
            } else {
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
            consumed = true
        } else if (reqCode == 43) {
            // Request 43, started by startDialogInput, always closes the activity with RESULT_OK,
            // whatever resultCode the dialog returned.
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
            consumed = true
        }

        if (consumed) {
            return
        }

        // The subclass hook runs before the RESULT_OK filter, so it also sees cancelled or failed
        // results for its own request codes.
        if (handleActivityResult(reqCode, resultCode, data)) {
            return
        }

        // Cancelled camera, GIF browser or gallery picks end here without notifying the presenter.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (reqCode) {
            // The camera result is reported as IMAGE_TYPE from CAMERA with no reference id, using
            // a content URI from the same FileProvider authority and camera helper that
            // launchCamera uses.
            CAMERA_REQUEST_CODE -> {
                Logger.info("UI", "Camera image selected.")
                context?.let {
                    presenter.onAttachmentSelected(
                        FileProvider.getUriForFile(
                            it,
                            "ch.bcv.melrivel.provider",
                            p2pCameraHelper.createImageFile(it)
                        ),
                        null,
                        P2PAttachmentType.IMAGE_TYPE,
                        AttachmentSource.CAMERA
                    )
                }
            }
            // Both the GIF id and the path extras must be non-empty; otherwise the result is
            // ignored. The path is turned into a file URI, and the id becomes the attachment
            // reference id.
            GIF_BROWSER_REQUEST_CODE -> {
                Logger.info("UI", "Gif browser gif selected.")
                val gifId = data?.getStringExtra("INTENT_EXTRA_SELECTED_GIF_ID")
                val gifPath = data?.getStringExtra("INTENT_EXTRA_SELECTED_GIF_PATH")
                if (!gifId.isNullOrEmpty() && !gifPath.isNullOrEmpty()) {
                    presenter.onAttachmentSelected(
                        Uri.fromFile(File(gifPath)),
                        gifId,
                        P2PAttachmentType.GIF_TYPE,
                        AttachmentSource.TENOR
                    )
                }
            }
            // Gallery picks pass only the URI, so deciding whether it is an image or a GIF is left
            // to presenter.onGalleryImageSelected.
            GALLERY_REQUEST_CODE -> {
                data?.data?.let {
                    Logger.info("UI", "Gallery image/gif selected.")
                    presenter.onGalleryImageSelected(it)
                }
            }
        }
    }

    protected fun showInfoDialog(header: String, body: String, button: String) {
        getDialogHelper().get().showDialog(context, header, body, button, null)
    }

    /**
     * Inside with, this is the header string, which is passed as the dialog title.
     */
    final override fun showIdentificationPendingAlert() {
        with(getString(R.string.pkapp_identificationpending_inappalert_header)) {
            getDialogHelper().get().showDialog(
                context,
                this,
                getString(R.string.pkapp_identificationpending_inappalert_body),
                getString(R.string.pkapp_identificationpending_inappalert_button_ok), null
            )
        }
    }

    /**
     * A missing edit text gives null to ContactMapper.toName, which turns the raw text into a
     * Name.
     */
    protected fun getBeneficiaryName(): Name = ContactMapper.toName(beneficiaryNameInput.editText?.text?.toString())

    protected fun getContactText() = contactEditText.text?.toString() ?: ""

    final override fun setSendEnabled(enabled: Boolean) {
        sendButton.isEnabled = enabled
    }

    override fun showBeneficiaryName(focusOnTextField: Boolean) {
        beneficiaryNameInput.editText?.setText("")
        beneficiaryNameInput.visibility = View.VISIBLE
        if (focusOnTextField) {
            beneficiaryNameInput.editText?.requestFocus()
        }
    }

    override fun hideBeneficiaryName() {
        beneficiaryNameInput.visibility = View.GONE
    }

    /**
     * Copies the current text into a new Editable, replaces its full range and sets it back, then
     * moves the cursor to the end; for example, replacing "Ann" with "Anna Meier" leaves the
     * cursor at 10. setText fires the contact watcher unless it is detached.
     */
    final override fun setContactText(text: String) {
        val editable = editableFactoryWrapper.editableFactory.newEditable(contactEditText.text)
        editable.replace(0, editable.length, text)
        contactEditText.setText(editable)
        contactEditText.setSelection(editable.length)
    }

    /**
     * A resource id shows that error message; null turns the error display off instead of setting
     * an empty error.
     */
    final override fun setContactError(errorRes: Int?) {
        errorRes?.let {
            contactInput.error = getString(it)
        } ?: run {
            contactInput.isErrorEnabled = false
        }
    }

    /**
     * Resets the attachment view and switches the layout back to the add-media buttons, the
     * opposite of BaseP2PFragmentAttachmentListener.onAttachmentLoaded.
     */
    final override fun resetAttachment() {
        p2pAttachmentView.reset()
        addMediaContainer.visibility = View.VISIBLE
        addImageLayout.visibility = View.GONE
    }

    /**
     * Lists that arrive while the fragment is not added are dropped, not queued.
     */
    final override fun setContacts(contacts: List<ContactDetailsDto>) {
        if (isAdded) {
            contactEditText.setContactList(contacts)
        }
    }

    final override fun setMostUsedContacts(contacts: List<ContactDetailsDto>) {
        if (isAdded) {
            contactEditText.setMostUsedContactList(contacts)
        }
    }

    /**
     * The preview becomes visible only when the attachment view reports it loaded, through the
     * listener set in onViewCreated.
     */
    final override fun setAttachment(p2pAttachment: P2PAttachment) {
        Logger.info("UI", "Setting p2p attachment")
        p2pAttachmentView.p2pAttachment = p2pAttachment
    }

    /**
     * The dialog's dismiss callback tells the presenter, so it can clear or retry the failed
     * attachment.
     */
    final override fun showAttachmentError(stringRes: Int) {
        getDialogHelper().get().showDialog(
            context,
            getString(R.string.pkapp_p2pAttachmentError_title_failure),
            getString(stringRes),
            getString(R.string.pkapp_p2pAttachmentError_button_dismiss)
        ) {
            presenter.onAttachmentErrorDismissed()
        }
    }

    /**
     * These getters read the attachment view directly, so they return null once the attachment is
     * reset or when none was chosen.
     */
    final override val processedImage: ProcessedImage?
        get() = p2pAttachmentView.getProcessedImage()

    final override val attachmentSource: AttachmentSource?
        get() = p2pAttachmentView.p2pAttachment?.attachmentSource

    final override val attachmentType: P2PAttachmentType?
        get() = p2pAttachmentView.p2pAttachment?.attachmentType

    final override val gifReferenceId: String?
        get() = p2pAttachmentView.getGifReferenceId()

    /**
     * Message text and validity are read on demand from the message field; InputValidator decides
     * what counts as a valid message.
     */
    final override fun getMessage() = messageInput.editText?.text.toString()

    final override fun isMessageValid() = InputValidator.isValidMessage(messageInput.editText?.text.toString())

    /**
     * Uses request code 44; onActivityResult has no base branch for it, so its result reaches the
     * subclass only through handleResultFlow or handleActivityResult.
     */
    final override fun startAmountInput(title: String?, hint: String, amount: String?, currency: String) {
        startActivityForResult(p2pIntentHelper.createIntent(title, hint, amount, currency), 44)
    }

    /**
     * Request code 43 matches the onActivityResult branch that closes the activity once the dialog
     * returns.
     */
    final override fun startDialogInput(title: String?, message: String, actionLabel: String) {
        startActivityForResult(p2pIntentHelper.createDialogIntent(title, message, actionLabel), 43)
    }

    /**
     * The permission request needs a BaseActivity host; any other host makes this return without
     * asking.
     */
    final override fun onContactsPermissionRequested() {
        val activity = activity as? BaseActivity ?: return
        permissionHandlerContacts.requestPermission(activity, object : PermissionCallback {
            // On denial, the presenter is told and the contact dropdown is opened, so suggestions
            // can still be shown without device contacts.
            override fun onPermissionDenied() {
                presenter.onContactsDenied()
                contactEditText.showDropDown()
            }

            // A permanent denial only opens the dropdown; the presenter is not told and no
            // rationale dialog is shown for contacts.
            override fun onPermissionPermanentlyDenied() {
                contactEditText.showDropDown()
            }

            // On grant, the presenter can load device contacts, and the field input is reset so
            // suggestions are rebuilt.
            override fun onPermissionGranted() {
                presenter.onContactsPermissionGranted()
                contactEditText.resetInput()
            }
        })
    }

    /**
     * The camera flow needs a BaseActivity host and runs launchCamera only after permission is
     * granted.
     */
    final override fun onCameraPermissionRequested() {
        val activity = activity as? BaseActivity ?: return
        permissionHandlerCamera.requestPermission(activity, object : PermissionCallback {
            // A permanent denial shows the camera rationale dialog; a plain denial does nothing,
            // so the user can tap the button to ask again.
            override fun onPermissionPermanentlyDenied() {
                context?.let {
                    rationaleDialogBuilderCamera.show(it)
                }
            }

            override fun onPermissionGranted() {
                launchCamera()
            }

            override fun onPermissionDenied() {
                // no op
            }
        })
    }

    /**
     * Builds the output URI through FileProvider and hands it to the camera app as EXTRA_OUTPUT;
     * the result comes back in onActivityResult under CAMERA_REQUEST_CODE.
     */
    private fun launchCamera() {
        context?.let {
            val photoUri = FileProvider.getUriForFile(it, "ch.bcv.melrivel.provider", p2pCameraHelper.createImageFile(it))
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The camera app needs read and write grants on the content URI to write the photo
                // into it.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // With no app able to handle image capture, nothing is launched and no feedback is
            // given.
            if (takePictureIntent.resolveActivity(it.packageManager) != null) {
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
        }
    }

    /**
     * GifBrowserActivity must return the GIF id and path extras read in the
     * GIF_BROWSER_REQUEST_CODE branch.
     */
    final override fun openGifBrowser() {
        startActivityForResult(Intent(context, GifBrowserActivity::class.java), GIF_BROWSER_REQUEST_CODE)
    }

    /**
     * The divider is hidden together with the button, so no stray separator remains in the media
     * row.
     */
    final override fun hideGifButton() {
        addGifButton.visibility = View.GONE
        addGifDivider.visibility = View.GONE
    }

    /**
     * The host activity must implement SettingsChangeContract.Callback; if it does not, only an
     * error is logged.
     */
    final override fun onSettingsChangeRequested() {
        (activity as? SettingsChangeContract.Callback)?.onSettingsChange() ?: Logger.error("UI", "P2P Activity does not implement the P2PChangeSettings Contract")
    }

    /**
     * ACTION_PICK is limited to image MIME types and wrapped in a chooser; the picked URI returns
     * under GALLERY_REQUEST_CODE.
     */
    final override fun openImagePicker() {
        val selectImageChooserTitle = getString(R.string.pkapp_se_07_1)
        val i = Intent(Intent.ACTION_PICK)
        i.type = "image/*"
        val chooser = Intent.createChooser(i, selectImageChooserTitle)
        startActivityForResult(chooser, GALLERY_REQUEST_CODE)
    }

    /**
     * Called on every change to the beneficiary name field.
     */
    protected abstract fun onTextInputChanged()

    abstract fun onPermissionsSetup()

    /**
     * Runs first for every activity result. Returning true skips the base handling, except for
     * requests 42 and 43, which are processed anyway.
     */
    abstract fun handleResultFlow(requestCode: Int): Boolean

    /**
     * The returned function receives true only when request 42 came back with RESULT_OK, and false
     * when the send button is tapped.
     */
    protected abstract fun getSendAction(): (Boolean) -> Unit

    /**
     * Consulted by isBackPressHandled, so subclass-only input also triggers the discard
     * confirmation.
     */
    abstract fun hasPendingInput(): Boolean

    /**
     * Returns false by default. Returning true stops the base camera, GIF browser and gallery
     * handling for that result.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false

    /**
     * Text fields count as empty after trimming, so whitespace-only input does not trigger the
     * confirmation.
     */
    override fun isBackPressHandled(): Boolean {
        return if (amountEditText.text.toString().trim().isEmpty() &&
            contactEditText.text.toString().trim().isEmpty() &&
            messageInput.editText?.text.toString().trim().isEmpty() &&
            p2pAttachmentView.p2pAttachment == null &&
            !hasPendingInput()
        ) {
            // Returning false lets the default back navigation proceed.
            false
        } else {
            // The confirm action finishes the activity; the other button keeps the user on the
            // form.
            getDialogHelper().get().showDialog(
                context,
                getString(R.string.pkapp_P2P_geld_senden_01_abbrechen_mit_zurueck_1),
                getString(R.string.pkapp_P2P_geld_senden_01_abbrechen_mit_zurueck_2),
                getString(R.string.pkapp_P2P_geld_senden_01_abbrechen_mit_zurueck_3),
                getString(R.string.pkapp_P2P_geld_senden_01_abbrechen_mit_zurueck_4),
                { activity?.finish() },
                null
            )
            // Returning true consumes the back press while the dialog is shown.
            true
        }
    }

    companion object {
        /**
         * These request codes differ from 42, 43 and 44 and are the only ones the base when-branch
         * in onActivityResult handles.
         */
        const val GALLERY_REQUEST_CODE = 104
        const val CAMERA_REQUEST_CODE = 10
        const val GIF_BROWSER_REQUEST_CODE = 667

        private const val ATTACHMENT_TYPE_KEY = "ATTACHMENT_TYPE_KEY"
        private const val ATTACHMENT_URI_KEY = "ATTACHMENT_URI_KEY"
        private const val ATTACHMENT_GIF_REFERENCE_ID_KEY = "ATTACHMENT_GIF_REFERENCE_ID_KEY"
        private const val ATTACHMENT_SOURCE = "ATTACHMENT_SOURCE"
        private const val CONTACT_INPUT_KEY = "CONTACT_INPUT_KEY"
        private const val BENEFICIARY_NAME_KEY = "BENEFICIARY_NAME_KEY"
    }
}
