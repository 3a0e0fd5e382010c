/*
 * Drives a peer-to-peer money screen whose presenter type is chosen by subclasses. onViewCreated
 * hides the split-amount input, builds the emoji row and only then tells the presenter the view is
 * ready. User actions such as continue, emoji taps and text edits go to the presenter with an
 * InputState read fresh from the inputs. The presenter answers through the P2PView callbacks here,
 * which swap the free contact input for the selected-contact row, show confirmation dialogs, or
 * start a result activity built by p2pIntentHelper. Whether a contact is selected is held only as
 * the visibility of the selected-contact row.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import ch.melrivel.payment.ui.components.contact.ContactView

import common.DialogHelper as ConfirmationDialog
import o.EmojiListAdapter as EmojiAdapter
import o.P2PResultIntentFactory
import shared.P2PSendRequestContract.P2PPresenter
import shared.P2PSendRequestContract.P2PView
import shared.P2PSendRequestContract.InputState
import shared.P2PSendRequestContract.RequestDetails
import o.SpacingItemDecoration as SpaceItemDecoration
import shared.formatMessage

import java.math.BigDecimal
import java.util.UUID

/**
 * Most callbacks are final so every subclass behaves alike; setupViews, bindListeners,
 * onPermissionsSetup and onSendAlertConfirmed are among the members left open.
 */
abstract class P2PSendRequestFragment<A: P2PPresenter> : BaseP2PFragment<A>(), P2PView{

    @BindView(R.id.splitAmountInput)
    lateinit var splitAmountInput: View

    @BindView(R.id.selectedContactRow)
    lateinit var selectedContactRowView: View

    @BindView(R.id.contactView)
    lateinit var selectedContactView: ContactView

    @BindView(R.id.removeContactButton)
    lateinit var removeSelectedContactButton: ImageButton

    @BindView(R.id.emojiRecyclerView)
    lateinit var emojiRecyclerView: RecyclerView

    /**
     * Null until onViewCreated builds it, so a list passed to submitEmojis before then is dropped
     * by the safe call.
     */
    private var emojiAdapter: EmojiAdapter? = null

    /**
     * Ignores its Boolean argument and always forwards to presenter.onP2pAction(); kept in a field
     * so p2pAction and getSendAction hand out the same lambda instance each time.
     */
    private val _p2pAction: (Boolean) -> Unit = {
        presenter.onP2pAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        splitAmountInput.visibility = View.GONE

        // The gap between emoji cells is a dimension resource converted to pixels.
        emojiRecyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.p2p_emoji_spacing)));

        // A tapped emoji is reported to the presenter first and is then written into the message
        // field, if that field has an EditText.
        emojiAdapter = EmojiAdapter(onEmojiClick = { emojiCodePoints ->
            presenter.onEmojiSelected(emojiCodePoints)

            val messageEditText = messageInput.editText
            messageEditText?.also {
                // selectionStart is -1 when the field has no cursor, and then the emoji is
                // appended at the end. For example, "Hi!" with the cursor at 2 becomes "Hi", the
                // emoji, then "!".
                if (it.selectionStart != -1) {
                    it.text.insert(it.selectionStart, emojiCodePoints)
                } else {
                    it.append(emojiCodePoints)
                }
            }

        })
        emojiRecyclerView.adapter = emojiAdapter

        // Called last, so the presenter can reach the views and the adapter only after both exist.
        presenter.onViewReady()
    }

    /**
     * inputState() is read twice, once for the check and once for the send; a failed check goes to
     * onInvalidSend and sends nothing.
     */
    final override fun onContinueClicked() {
        if (presenter.isValid(inputState())) {
            presenter.sendRequest(requestDetails(), inputState())
        } else {
            presenter.onInvalidSend()
        }
    }

    /**
     * Clears the typed contact and beneficiary name and then shows the chosen contact's row.
     * onInputChanged runs before the row becomes visible, so the state it reports still has no
     * selected contact.
     */
    final override fun onContactSelected(dto: ContactDetailsDto) {
        contactEditText.resetInput()
        contactInput.visibility = View.GONE

        beneficiaryNameInput.editText?.setText("")
        onInputChanged()

        selectedContactView.setContact(dto)
        selectedContactRowView.visibility = View.VISIBLE

    }

    /**
     * Hiding the row makes hasSelectedContact false again, which undoes onContactSelected.
     */
    final override fun onContactCleared() {
        selectedContactRowView.visibility = View.GONE
        contactInput.visibility = View.VISIBLE
    }

    /**
     * The title, screen name and button text of the success screen all depend on whether the
     * recipient is unregistered.
     */
    final override fun onRequestCompleted(amount: BigDecimal, dto: ContactDetailsDto, unregistered: Boolean) {
        val intent = p2pIntentHelper.resultIntent(amount, dto)
        intent.putExtra("P2PResultActivityP2POperation", P2POperation.REQUEST_MONEY)

        if (unregistered) {
            intent.putExtra(
                    "ResultActivityTitle",
                    p2pIntentHelper.context.getString(R.string.pkapp_p2pConfirmationSuccessRequestToUnregistered_text)
            )

            P2PResultIntentFactory.putScreenName(intent, "/p2p/confirmation/success/RequestToUnregistered")

            intent.putExtra(
                    "ResultActivityButton",
                    p2pIntentHelper.context.getString(R.string.pkapp_p2pConfirmationSuccessRequestToUnregister_button)
            )

            // SMS extras are added only when the contact has a phone number.
            dto.phoneNumber?.let {
                p2pIntentHelper.addSmsExtras(
                        intent,
                        R.string.pkapp_smsRequestToUnregister_text,
                        amount,
                        it
                )
            }
        } else {
            intent.putExtra(
                    "ResultActivityTitle",
                    p2pIntentHelper.context.getString(R.string.pkapp_p2pConfirmationSuccessRequest_text)
            )

            P2PResultIntentFactory.putScreenName(intent, "/p2p/confirmation/success/request")

            intent.putExtra(
                    "ResultActivityButton",
                    p2pIntentHelper.context.getString(R.string.pkapp_p2pConfirmationSuccess_button)
            )

            // Contacts without a uri get the unknown-number extras. Only contacts that have one
            // are checked for disabled notifications, so at most one of these two extras is added.
            if (dto?.uri?.let { Uri.parse(it) } == null) {
                p2pIntentHelper.addUnknownNumberExtras(intent, dto);
            } else if (!p2pIntentHelper.notificationManagerCompat.areNotificationsEnabled()) {
                p2pIntentHelper.addNotificationOffExtras(intent);
            }
        }

        // Both result screens started here use request code 43.
        startActivityForResult(intent, 43)
    }

    final override fun onAmountChosen(amount: BigDecimal, dto: ContactDetailsDto, showNotifications: Boolean, isFromHistory: Boolean) {
        startActivityForResult(p2pIntentHelper.successIntent(amount, dto, showNotifications, isFromHistory), 43)
    }

    /**
     * The contact's display name fills both placeholders of the alert text. Only the OK button
     * confirms, passing the same uuid, amount and contact back; cancel has no action.
     */
    final override fun onRequestConfirmation(uuid: UUID, amount: BigDecimal, dto: ContactDetailsDto) {
        val title = stringProvider().getString(R.string.pkapp_p2p_requestUnregistered_alertTitel)
        val subtitle = formatMessage(stringProvider().getString(R.string.pkapp_p2p_requestUnregistered_alertText), dto.displayName, dto.displayName)
        val okText = stringProvider().getString(R.string.pkapp_p2p_requestUnregistered_alertButton_sendSMS)
        val cancelText = stringProvider().getString(R.string.pkapp_p2p_requestUnregistered_alertButton_cancel)

        val ok: () -> Unit = {
            presenter.confirmRequest(uuid, amount, dto)
        }

        (dialogHelperProvider.get() as ConfirmationDialog)
                .showDialog(
                        context,
                        title,
                        subtitle,
                        okText,
                        cancelText,
                        ok,
                        null)
    }

    /**
     * The alert has an empty title. Confirming runs the subclass hook onSendAlertConfirmed before
     * the presenter's onConfirmed.
     */
    final override fun onSendAlert(message: String) {
        (dialogHelperProvider.get() as ConfirmationDialog)
                .showDialog(
                        context,
                        "",
                        message,
                        stringProvider().getString(R.string.pkapp_p2pSendAlert_button),
                        {
                            onSendAlertConfirmed()
                            presenter.onConfirmed()
                        }
                )
    }

    final override fun showDetails(amount: String, code: String, url: String) {
        openDetails(amount, code, url)
    }

    override fun bindListeners() {
        removeSelectedContactButton.setOnClickListener {
            presenter.onConfirmed()
        }
    }

    /**
     * Selection is read from the row's visibility, so onContactSelected and onContactCleared are
     * what change it here.
     */
    final override fun hasSelectedContact() = selectedContactRowView.visibility == View.VISIBLE

    final override val p2pAction: (Boolean) -> Unit
        get() = _p2pAction

    final override fun setSendButtonText(text: String) {
        sendButton.text = text
    }

    final override fun submitEmojis(emojiList: List<String>) {
        emojiAdapter?.submitList(emojiList)
    }

    /**
     * Only request code 44 counts as this screen's result; handleResultFlow reuses this check.
     */
    final override fun isRequestCode(requestCode: Int): Boolean = requestCode == 44

    // The base's hooks, answered the same way for the send and request screens.
    final override fun setupPresenter() = setupViews()

    /** The listeners go on once the views are bound, before the presenter starts. */
    open fun setupViews() {
        setUpListeners()
        bindListeners()
    }

    final override fun onTextInputChanged() = onInputChanged()

    /**
     * Every text change sends a freshly built InputState to the presenter.
     */
    protected fun onInputChanged() {
        presenter.onInputChanged(inputState())
    }

    override fun onPermissionsSetup() {
        // contacts are the only permission these screens ask for up front
    }

    /** The amount input (44) comes back here; its result is read by the presenter's flow. */
    final override fun handleResultFlow(requestCode: Int) = isRequestCode(requestCode)

    final override fun getSendAction() = p2pAction

    /**
     * Pending input means a contact has been chosen; typed text alone does not count.
     */
    final override fun hasPendingInput() = hasSelectedContact()

    protected open fun onSendAlertConfirmed() {
    }

    /**
     * Built from the views on each call. A null amount becomes zero, so validation sees 0 rather
     * than null.
     */
    protected fun inputState() = InputState(
        amountEditText.getRepresentedAmount() ?: BigDecimal.ZERO,
        getContactText(),
        hasSelectedContact(),
        getMessage(),
        isMessageValid()
    )

    protected fun requestDetails() = RequestDetails(getBeneficiaryName(), getMessage(), attachmentType, attachmentSource, gifReferenceId)

    /** Opens the page the details link points at. */
    protected fun openDetails(amount: String, code: String, url: String) {
        // Hands the parsed url to any activity that handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
