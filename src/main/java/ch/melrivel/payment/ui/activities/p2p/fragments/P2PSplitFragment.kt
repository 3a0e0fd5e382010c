/*
 * Builds a screen for splitting a total amount among selected contacts, forwarding every user
 * action (buttons, focus loss, keyboard hiding, shakes, per-participant edits and removals) to the
 * presenter, which answers through the view methods below. The participant adapter is only created
 * in setUpListeners, reached through setupPresenter, so list readers see an empty list until then.
 * Shake detection runs only between onResume and onPause. Split outcomes open a result screen:
 * success and partial success use request code 43, timeout uses 42, failure expects no result, and
 * handleResultFlow reacts only to result code 44 by finishing the host activity.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments

import android.app.Activity
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import com.google.android.material.snackbar.Snackbar
import com.squareup.seismic.ShakeDetector
import java.math.BigDecimal
import javax.inject.Inject
import payment.AmountFormatter
import o.AppLogger
import o.ContentLayout
import common.IntentFactory as Intents
import core.NavigationIntents
import o.P2PResultIntentFactory as P2PIntentHelper
import core.P2PSplitContract.P2PSplitPresenter
import core.P2PSplitContract.P2PSplitView
import o.P2PSplitContact as ReceiverContact
import common.P2PSelectedContactAdapter as SplitContactsAdapter
import o.SelectedContactItem as SplitParticipant

@ContentLayout(layoutRes = R.layout.fragment_p2p_split)
class P2PSplitFragment : BaseP2PFragment<P2PSplitPresenter>(), P2PSplitView {

    /**
     * Injected vibrator used only by vibrateFeedback.
     */
    @Inject
    lateinit var vibrator: Vibrator

    @BindView(R.id.remainingContactsLabel)
    lateinit var remainingContactsLabel: TextView

    @BindView(R.id.splitEquallyButton)
    lateinit var splitEquallyButton: Button

    @BindView(R.id.addContactButton)
    lateinit var addContactButton: Button

    @BindView
            (R.id.selectedContactsRecyclerView)
    lateinit var selectedContactsRecyclerView: RecyclerView

    @BindView(R.id.snackBarContainer)
    lateinit var snackBarAnchor: View

    /**
     * Stays null until setUpListeners runs; each reader falls back: currentContacts returns an
     * empty list, hasPendingInput returns false, and onContactsSelected submits nothing but still
     * notifies the presenter.
     */
    private var adapter: SplitContactsAdapter? = null

    // Shakes closer than one second to the previous one are ignored
    private val shakeDetector = ShakeDetector {
        // lastShakeTime starts at 0, so the first shake always passes; after a shake at 10000 ms,
        // one at 10500 fails (11000 > 10500) and one at 11000 passes. The lambda reads
        // lastShakeTime only when a shake fires, so declaring the field after the detector is
        // fine.
        if (lastShakeTime + 1000 <= System.currentTimeMillis()) {
            lastShakeTime = System.currentTimeMillis()
            presenter.onShakeDetected()
        }
    }

    private var lastShakeTime: Long = 0

    /**
     * Handed out through getSendAction so the base screen can report whether a P2P action is
     * currently possible.
     */
    private val p2pAction = { canDoP2pAction: Boolean ->
        presenter.onP2pActionToggled(canDoP2pAction)
    }

    /**
     * Passed to the adapter, which reports a participant's new and previous amount so the
     * presenter can rebalance the split.
     */
    private val onParticipantAmountChanged = { name: String, newAmount: BigDecimal, oldAmount: BigDecimal ->
        presenter.onParticipantAmountChanged(name, newAmount, oldAmount)
    }

    private val onSelectedContactRemoved: (String) -> Unit = { name ->
        presenter.onContactRemoved(name)
    }

    private val splitClickListener = View.OnClickListener {
        presenter.onSplitClicked()
    }

    /**
     * Sends the typed contact text together with the current participant list, running inside
     * withoutContactWatcher.
     */
    private val addUnknownContactListener = View.OnClickListener {
        withoutContactWatcher {
            presenter.onUnknownContactAdded(getContactText(), currentContacts())
        }
    }

    /**
     * Only losing focus is forwarded, so the presenter reacts once the total has been edited, not
     * on every keystroke.
     */
    private val amountFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            presenter.onAmountFocusLost()
        }
    }

    private val onParticipantAmountFocusChange = { contactId: String, hasFocus: Boolean ->
        if (!hasFocus) {
            presenter.onParticipantFocusLost(contactId)
        }
    }

    /**
     * Wires the add-contact button, the split-equally button and the total amount's focus
     * listener.
     */
    override fun onPermissionsSetup() {
        addContactButton.setOnClickListener(addUnknownContactListener)

        splitEquallyButton.setOnClickListener(splitClickListener)

        amountEditText.addOnFocusChangeListener(amountFocusListener)
    }

    override fun getSendAction(): (Boolean) -> Unit = p2pAction

    // The content is ready: the form's listeners go on (they end with this screen's own).
    override fun setupPresenter() = setUpListeners()

    /** The participants the list shows now. */
    private fun currentContacts(): List<SplitParticipant> = adapter?.currentList ?: emptyList()

    /**
     * The presenter is told only when the keyboard hides; the send button is hidden while the
     * keyboard is shown and shown again when it hides.
     */
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        super.onKeyboardVisibilityChanged(isVisible)
        AppLogger.log("UI", "Keyboard visibility changed, visible = $isVisible")
        if (!isVisible) {
            presenter.onKeyboardHidden()
        }

        sendButton.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * With no adapter yet, the count is treated as zero, so this is false until setUpListeners
     * has run.
     */
    override fun hasPendingInput() = (adapter?.itemCount ?: 0) > 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Stops layout changes inside the root container from also animating its parent views.
        getRootContainerView()?.layoutTransition?.setAnimateParentHierarchy(false)
        return view
    }

    /**
     * The add-contact button is enabled only when the presenter's canSplit accepts the current
     * participant list.
     */
    override fun onTextInputChanged() {
        val contacts = currentContacts()
        val isEnabled = presenter.canSplit(contacts)
        addContactButton.isEnabled = isEnabled
    }

    override fun onDisabledContactsChanged(contacts: List<ContactDetailsDto>) {
        contactEditText.setDisabledContactList(contacts)
    }

    /**
     * The snackbar lasts 8000 ms; tapping its action first runs the supplied reverseAction and
     * only then notifies the presenter.
     */
    override fun showSnackbar(text: Int, reverseAction: () -> Unit) {
        val snackbar = Snackbar.make(snackBarAnchor, text, 8000)
        snackbar.setAction(R.string.pkapp_p2pRequestAndSplit_button_reverseTotalAmount) {
            reverseAction()
            presenter.onReverseActionClicked()
        }
        snackbar.show()
    }

    override fun vibrateFeedback() {
        // Timings in milliseconds alternate off and on, starting with a delay: wait 50, vibrate
        // 50, wait 50, vibrate 50; -1 means the pattern plays once without repeating.
        val pattern = longArrayOf(50, 50, 50, 50)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, -1)
        }
    }

    /**
     * Confirming a new split passes the old amount to the presenter, while cancelling passes the
     * new amount.
     */
    override fun onTotalAmountChanged(newAmount: BigDecimal, oldAmount: BigDecimal) {
        getDialogHelper().get().showDialog(
            context,
            getString(R.string.pkapp_p2pRequestAndSplit_title_totalAmountChange),
            getString(R.string.pkapp_p2pRequestAndSplit_text_totalAmountChange),
            getString(R.string.pkapp_p2pRequestAndSplit_button_totalAmountChangeNewSplit),
            getString(R.string.pkapp_p2pRequestAndSplit_button_totalAmountChangeCancel),
            { presenter.onNewSplitRequested(oldAmount) },
            { presenter.onAmountChangeCancelled(newAmount) })
    }

    override fun setAmount(amount: BigDecimal) {
        // The formatted-input listener is detached while the text is set here, so a value pushed
        // by the presenter is not reported back as user input; it is reattached afterwards.
        amountEditText.removeOnInputFormattedListener(amountListener)
        amountEditText.setText(AmountFormatter.format(amount))
        amountEditText.addOnInputFormattedListener(amountListener)
    }

    override fun onResume() {
        super.onResume()

        // Shake detection runs only while the fragment is resumed and is stopped again in onPause.
        val sensorManager = ContextCompat.getSystemService(requireContext(), SensorManager::class.java)
        shakeDetector.start(sensorManager)
    }

    override fun onPause() {
        // Nothing is detached when the view is already gone; otherwise the keyboard layout
        // listener is removed and its observer cleared.
        view?.let {
            it.viewTreeObserver.removeOnGlobalLayoutListener(keyboardHelper.layoutListener)
            keyboardHelper.observer = null
        }

        shakeDetector.stop()
        super.onPause()
    }

    override fun hideBeneficiaryName() {
        super.hideBeneficiaryName()
        addContactButton.visibility = View.GONE
    }

    override fun showBeneficiaryName(disableView: Boolean) {
        super.showBeneficiaryName(disableView)
        addContactButton.visibility = View.VISIBLE
    }

    override fun onContactsSelected(contacts: List<SplitParticipant>) {
        // A copy of the list is submitted, so later changes to the caller's list do not alter what
        // the adapter holds; the presenter is notified even when no adapter exists yet.
        adapter?.submitList(ArrayList(contacts))
        presenter.onContactsUpdated()
    }

    override fun setSplitEnabled(enable: Boolean) {
        splitEquallyButton.isEnabled = enable
    }

    override fun setMessage(message: String) {
        messageInput.editText?.setText(message)
    }

    override fun setRemainingContacts(remainingContacts: Int) {
        // The count is inserted into the localized remaining-contacts text.
        remainingContactsLabel.text = String.format(
            getString(R.string.pkapp_p2pRequestAndSplit_text_remainingContacts),
            remainingContacts)
    }

    /**
     * Creates a new adapter on each call, replacing any earlier one both in the field and in the
     * RecyclerView, and sets the add-contact button label from two string resources.
     */
    override fun setUpListeners() {
        super.setUpListeners()
        addContactButton.text = String.format(
            getString(R.string.android_p2pRequestAndSplit_button_addUnknownNumber_format),
            getString(R.string.pkapp_p2pRequestAndSplit_button_addUnknownNumber))
        selectedContactsRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SplitContactsAdapter(onParticipantAmountChanged, onSelectedContactRemoved, onParticipantAmountFocusChange)
        this.adapter = adapter
        selectedContactsRecyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Intent extras are forwarded only on first creation; after recreation from saved state
        // the presenter does not receive them again.
        if (savedInstanceState == null) {
            activity?.intent?.extras?.let {
                presenter.onIntentExtras(it)
            }
        }
    }

    /**
     * Success screen showing the total amount and the receiving contacts; the navigation intent
     * and the second button are added only when they are not null.
     */
    override fun onSplitSuccess(totalAmount: BigDecimal, contacts: List<ReceiverContact>) {
        val stringProvider = getStringProvider()
        val text = stringProvider.getString(R.string.pkapp_p2pConfirmationSuccessSplit_text_amount)
        val button = stringProvider.getString(R.string.pkapp_p2pConfirmationSuccessSplit_button_showDetails)
        val button2 = stringProvider.getString(R.string.pkapp_p2pConfirmationSuccessSplit_button_okay)
        val intent = NavigationIntents.startIntent(context)
        val contactsArrayList = ArrayList<ReceiverContact>(contacts)

        val intent2 = Intents.createIntent(p2pIntentHelper.context, P2PResultActivity::class.java)
        intent2.putExtra("ResultActivityTitle", text)
        intent2.putExtra("ResultActivityAmount", totalAmount)
        intent2.putExtra("ResultActivityButton", button)
        intent2.putExtra("P2PResultActivityP2POperation", P2POperation.SPLIT)
        intent2.putParcelableArrayListExtra("EXTRA_KEY_RECEIVER_CONTACTS", contactsArrayList)
        if (intent != null) {
            intent2.putExtra("ResultActivityButtonStartActivityIntent", intent)
        }
        intent2.putExtra("ResultActivityStartNewActivity", true)
        if (button2 != null) {
            intent2.putExtra("ResultActivityButton2", button2)
        }
        P2PIntentHelper.putScreenName(intent2, "/p2p/confirmation/success/split")
        // Request code 43 is shared with the partial-success screen.
        startActivityForResult(intent2, 43)
    }

    /**
     * Unlike full success, this screen is marked as a warning, carries no amount, and adds the
     * navigation intent and second button without null checks.
     */
    override fun onPartialSplitSuccess(contacts: List<ReceiverContact>) {
        val stringProvider = getStringProvider()
        val text = stringProvider.getString(R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_partialSuccess)
        val button = stringProvider.getString(R.string.pkapp_p2pConfirmationPartialSuccessSplit_button_showDetails)
        val button2 = stringProvider.getString(R.string.pkapp_p2pConfirmationPartialSuccessSplit_button_okay)
        val intent = NavigationIntents.startIntent(context)
        val receiverContacts = ArrayList<ReceiverContact>(contacts)
        val resultIntent = Intents.createIntent(p2pIntentHelper.context, P2PResultActivity::class.java)
        resultIntent.putExtra("ResultActivityWarning", true)
        resultIntent.putExtra("ResultActivityTitle", text)
        resultIntent.putExtra("ResultActivityButton", button)
        resultIntent.putExtra("ResultActivityButtonStartActivityIntent", intent)
        resultIntent.putExtra("ResultActivityStartNewActivity", true)
        resultIntent.putExtra("ResultActivityButton2", button2)
        resultIntent.putExtra("P2PResultActivityP2POperation", P2POperation.SPLIT)
        resultIntent.putParcelableArrayListExtra("EXTRA_KEY_RECEIVER_CONTACTS", receiverContacts)
        P2PIntentHelper.putScreenName(resultIntent, "/p2p/confirmation/partial/success/split")

        startActivityForResult(resultIntent, 43)
    }

    override fun onSplitFailure() {
        val stringProvider = getStringProvider()

        // Started without a request code, so no result comes back from the failure screen.
        startActivity(p2pIntentHelper.errorIntent(
            "/p2p/confirmation/failure/split",
            stringProvider.getString(R.string.pkapp_p2pConfirmationFailureSplit_title_failedSplit),
            stringProvider.getString(R.string.pkapp_p2pConfirmationFailureSplit_text_failedSplit),
            stringProvider.getString(R.string.pkapp_p2pConfirmationFailureSplit_button_okay)))
    }

    override fun onSplitTimeout() {
        val stringProvider = getStringProvider()

        val text = stringProvider.getString(R.string.pkapp_p2pConfirmationTimeoutSplit_text_timeout)
        val button = stringProvider.getString(R.string.pkapp_p2pConfirmationTimeoutSplit_button_retry)
        val button2 = stringProvider.getString(R.string.pkapp_p2pConfirmationTimeoutSplit_button_close)

        val timeoutIntent = p2pIntentHelper.timeoutIntent("/p2p/confirmation/timeout/split", text, button, button2)
        // Request code 42 is used only for the timeout screen, which offers retry and close
        // buttons.
        startActivityForResult(timeoutIntent, 42)
    }

    /**
     * Only result code 44 is handled: the host activity is finished with RESULT_OK and true is
     * returned, even when no activity is attached; every other code returns false.
     */
    override fun handleResultFlow(resultCode: Int): Boolean {
        when (resultCode) {
            44 -> {
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
                return true
            }
        }
        return false
    }

    companion object
}
