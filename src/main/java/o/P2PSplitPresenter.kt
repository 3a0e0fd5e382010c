/*
 * Keeps an ordered participant list with the initiator at index 0 and keeps each share consistent
 * with the total held in the base presenter through getAmount and setAmount. Edits to one
 * participant's amount or to the total are first staged in pending fields and applied only on
 * submit. After that, fixed participants keep their amounts and the rest of the total is divided
 * among the unfixed ones. Deletions, amount edits and random splits first save a copy of the list,
 * which undoLastOperation can restore once. sendSplitRequest sends the participants under an order
 * UUID that is reused on retry, then maps each response back to a participant by phone number.
 */
package o

import android.net.Uri
import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

class P2PSplitPresenter @Inject constructor(
    private val sessionBase: SessionManager,
    private val messageHandler: P2PMessageHandler,
    private val resourceProvider: ResourceProvider,
    private val currentUser: CurrentUser,
    private val amountSplitter: AmountSplitter,
    ordersSyncHandler: OrdersSyncHandler,
    operation: ContactOperation,
    stateUseCase: P2PStateUseCase,
    context: RatingBarLayerSource,
    tracker: Tracker,
    permissionChecker: Dimensions,
    qRCodeContentFactory: QRCodeContentFactory,
    p2pRepository: CloseMode,
    warningView: BackgroundExecutor,
    navigator: UriProvider,
) : BaseP2PRequestPresenter<P2PSplit.View>(operation, stateUseCase, qRCodeContentFactory, p2pRepository, currentUser, sessionBase, warningView, context, navigator, ordersSyncHandler, tracker, permissionChecker),
    P2PSplit.Presenter {

    /* Constants */
    companion object {
        private const val TAG = "P2PPresenter"
        private const val MAX_PARTICIPANTS = 20
        private const val MIN_PARTICIPANTS = 2
        private const val KEY_TOTAL_AMOUNT = "key_amount"
        private const val KEY_TITLE = "key_title"
    }

    /* Properties */
    private val participants: MutableList<SplitParticipant> = mutableListOf()

    /**
     * Shallow copy of the list taken before the last edit, deletion or random split.
     * undoLastOperation restores it and sets it back to null, so only one step can be undone.
     */
    private var previousParticipants: MutableList<SplitParticipant>? = null

    /**
     * Phone number and typed amount of an edit not yet submitted. A later edit overwrites it, even
     * one for another contact.
     */
    private var pendingParticipantChange: Pair<String, BigDecimal>? = null
    /**
     * Total typed by the user but not yet submitted. It is applied by submitTotalAmount or
     * submitPendingChanges.
     */
    private var pendingTotal: BigDecimal? = null

    /**
     * Order id of the last split request. It is reused only when sendSplitRequest is called with
     * retry set, so a retried request carries the same id.
     */
    private var orderUuid: UUID? = null

    /* Lifecycle */
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The initiator is added first and gets the whole current total. deleteContact and
     * validateSplit rely on it staying at index 0.
     */
    init {
        participants.add(
            SplitParticipant(isInitiator = true,
                contact = ContactDetailsDto(
                    displayName = resourceProvider.getString(R.string.pkapp_p2pRequestAndSplit_text_myself),
                    phoneNumber = currentUser.getNationalPhoneNumber().formatSwissNumber()
                ),
                amount = getAmount()
            )
        )
        refreshContacts()
    }

    /* Utils */
    private fun updateSplitEnabled() {
        // Builds the same division that recalculateEqualSplit would apply. The split button is
        // enabled only if some current amount differs from it. For example, an equal split of 10
        // between two is disabled, while 7 and 3 is enabled.
        val dividedTotalAmount = amountSplitter.createDivider(0.0).divide(amount = getAmount(), parts = participants.size)
        var valuesChanged = false

        // Reads dividedTotalAmount by index, so divide must return one entry per participant, in
        // list order.
        participants.forEachIndexed { index: Int, participant: SplitParticipant ->
            if (participant.amount.compareTo(dividedTotalAmount[index]) != 0) valuesChanged = true
        }

        view?.setSplitEnabled(valuesChanged && participants.size >= 2)
    }

    /* P2PSplit.Presenter overrides */
    override fun addUnknownContact(phoneNumber: String, name: Name) {
        Log.iLog(TAG, "Added new unknown contact to selected contacts")
        tracker.trackEvent("addUnknownNumber", view as TrackableScreen?)
        val displayName = name.formatName()
        // The number is formatted the same way containsParticipant formats its input, so a later
        // duplicate check can match it.
        val normalizedPhoneNumber = phoneNumber.formatSwissNumber()
        addContact(ContactDetailsDto(
            displayName = displayName,
            phoneNumber = normalizedPhoneNumber
        ))
    }

    override fun addContact(contact: ContactDetailsDto) {
        // A new participant starts unfixed at zero. recalculateTotal then gives it a share of
        // whatever the fixed participants leave of the total.
        participants.add(SplitParticipant(contact = contact, amount = BigDecimal.ZERO))
        recalculateTotal()
        refreshContacts()
        view?.notifyChanged()
    }

    /**
     * Only stages the new value. Nothing in the list changes until submitParticipantAmount or
     * submitPendingChanges runs.
     */
    override fun editParticipantAmount(phoneNumber: String, oldAmount: BigDecimal, newAmount: BigDecimal) {
        Log.dLog(TAG, "Changed participant amount")
        pendingParticipantChange = phoneNumber to newAmount
    }

    override fun submitParticipantAmount(phoneNumber: String) {
        applyParticipantChange(phoneNumber)
        // The staged edit is cleared even when applyParticipantChange returned early because the
        // phone number did not match, so that edit is dropped.
        pendingParticipantChange = null
    }

    private fun applyParticipantChange(phoneNumber: String) {
        Log.dLog(TAG, "Submitting change in participant amount")
        val pending = pendingParticipantChange
        if (pending == null || pending.first != phoneNumber) {
            Log.iLog(TAG, "There is no edited contact, no changes will be made.")
            return
        }

        // An indexOfFirst lookup by phone number gives -1 when the contact was removed after the
        // edit was staged.
        val index = participants.indexOfFirst { it.contact.phoneNumber == phoneNumber }
        if (index < 0) {
            Log.wLog(TAG, "Failed to find changed contact in selected contacts! No changes will be made.")
            return
        }
        // The snapshot is taken before the list changes so that undoLastOperation can restore the
        // earlier amounts.
        previousParticipants = ArrayList(participants)
        // Removing and re-inserting at the same index keeps the order. isFixed makes later
        // recalculations keep this amount.
        val newParticipant = participants
            .removeAt(index)
            .copy(
                isFixed = true,
                amount = pending.second,
            )
        participants.add(index, newParticipant)
        pendingParticipantChange = null
        // With a total of 30 and three unfixed participants, fixing one at 20 leaves 10 to be
        // divided between the other two.
        recalculateTotal()
        view?.setParticipants(participants)
    }

    override fun deleteContact(phoneNumber: String) {
        Log.iLog(TAG, "Deleting selected contact")
        tracker.trackEvent("deleteContact", view as TrackableScreen?)
        val index: Int = participants.indexOfFirst { it.contact.phoneNumber == phoneNumber }
        // the initiator at index 0 can't be removed
        if (index <= 0) {
            Log.wLog(TAG, "Failed to find contact in selected contacts! No changes will be made.")
            return
        }
        // The snapshot comes before the removal, so undo brings back the deleted participant with
        // its amount.
        previousParticipants = ArrayList(participants)
        participants.removeAt(index)
        recalculateTotal()
        refreshContacts()
        updateSplitEnabled()
    }

    /**
     * Sums the fixed amounts. If at least one participant is unfixed and the fixed sum fits in the
     * total, the remainder is divided among the unfixed ones and the method returns. Otherwise the
     * total becomes the fixed sum. For example, with a total of 30, a fixed 40 and one unfixed
     * participant, the unfixed one gets 0, the total becomes 40 and the reverse dialog appears.
     */
    private fun recalculateTotal() {
        var lockedAmount = BigDecimal.ZERO
        var atLeastOneUnlocked = false

        for (participant in participants) {
            if (participant.isFixed) {
                lockedAmount = lockedAmount.add(participant.amount)
            } else {
                atLeastOneUnlocked = true
            }
        }

        if (atLeastOneUnlocked) {
            val diff: BigDecimal = getAmount().subtract(lockedAmount)
            if (diff >= BigDecimal.ZERO) {
                splitRemainder(diff)
                return
            } else {
                // Unfixed participants are set to zero, and control falls through so the total is
                // raised to the fixed sum.
                splitRemainder(diff = BigDecimal.ZERO)
            }
        }

        Log.iLog(TAG, "Change in participant amount requires change in total amount. Changing...")
        // The dialog appears only when the total really changes. Its callback only records a
        // tracking event.
        if (lockedAmount.compareTo(getAmount()) != 0) {
            view?.showDialog(R.string.pkapp_p2pRequestAndSplit_text_reverseTotalAmount) {
                tracker.trackEvent("reverseTotalAmount", view as TrackableScreen?)
            }
        }

        setAmount(lockedAmount)
        view?.setTotalAmount(getAmount())
    }

    override fun setTotalAmount(newValue: BigDecimal) {
        Log.dLog(TAG, "Changed total amount")
        pendingTotal = newValue
    }

    override fun submitTotalAmount() {
        pendingTotal?.let { applyTotalAmountChange(it) }
        pendingTotal = null
    }

    /**
     * If every participant is fixed, or the new total is below the fixed sum, nothing changes and
     * the recalculate dialog asks the user instead. Otherwise the total is stored and the rest is
     * spread over unfixed participants. For example, a fixed 12 and a new total of 20 leave 8 to
     * split among the unfixed ones.
     */
    private fun applyTotalAmountChange(newValue: BigDecimal) {
        Log.dLog(TAG, "Submitting change in total amount")
        var lockedAmount = BigDecimal.ZERO
        var atLeastOneUnlocked = false

        for (participant in participants) {
            if (participant.isFixed) {
                lockedAmount = lockedAmount.add(participant.amount)
            } else {
                atLeastOneUnlocked = true
            }
        }

        if (!atLeastOneUnlocked || newValue < lockedAmount) {
            Log.iLog(TAG, "We'll need to recalculate participant amounts, showing dialog...")
            view?.showRecalculateDialog(oldValue = getAmount(), newValue = newValue)
            return
        }

        setAmount(newValue)
        val diff: BigDecimal = getAmount()
            .subtract(lockedAmount)
        splitRemainder(diff)
        view?.setParticipants(participants)
    }

    override fun submitPendingChanges() {
        // A staged participant edit wins. The return skips the total, so a staged total stays
        // pending until a later call.
        pendingParticipantChange?.let {
            applyParticipantChange(it.first)
            pendingParticipantChange = null
            return
        }
        pendingTotal?.let {
            applyTotalAmountChange(it)
            pendingTotal = null
        }
    }

    override fun validateSplit() {
        // The range is inclusive: 2 to 20 participants including the initiator.
        val respectsMinParticipants = participants.size in MIN_PARTICIPANTS..MAX_PARTICIPANTS
        // Index 0 is the initiator, so its share must be below the total, meaning others are asked
        // for something. The short-circuit on respectsMinParticipants comes before the index
        // access.
        val respectsMinAmount = respectsMinParticipants && getAmount() > BigDecimal.ZERO && participants[0].amount < getAmount()
        // compareTo ignores scale, so 10.0 and 10.00 count as equal, which equals would not.
        val isCorrectSum = getAmount().compareTo(participantsSum()) == 0
        if (!isCorrectSum)
            Log.eLog(TAG, "Total amount doesn't match sum of participant amounts! This should never happen!")

        view?.setSubmitEnabled(respectsMinParticipants && respectsMinAmount && isCorrectSum)

        updateSplitEnabled()

        // This is based on the total count, which includes the initiator; for example, 3
        // participants leave 17 slots.
        view?.setRemainingSlots(MAX_PARTICIPANTS - participants.size)
        view?.setAddEnabled(participants.size < MAX_PARTICIPANTS)
    }

    private fun participantsSum(): BigDecimal {
        return participants.fold(BigDecimal.ZERO) { acc, participant ->
            acc + participant.amount
        }
    }

    private fun mapResponses(responses: List<P2PRequestMoneyResponse>): List<MappedResponse> {
        // Each response is matched to a participant by phone number. mapNotNull drops responses
        // whose number matches nobody.
        return responses.mapNotNull { response ->
            val contact = participants.firstOrNull {
                it.contact.phoneNumber == response.receiverMobileNumber
            }
            val result = when (response.orderState) {
                OrderState.P2P_AWAITING_REGISTRATION_RECEIVER -> ResultState.NOT_REGISTERED
                // P2P_REQUEST_DECLINED is grouped with the waiting and successful states as
                // SUCCESS. Any state not listed becomes FAILED.
                OrderState.SUCCESSFUL,
                OrderState.P2P_WAITING_CONFIRMATION,
                OrderState.P2P_WAITING_CONFIRMATION_REMINDED,
                OrderState.P2P_REQUEST_DECLINED -> ResultState.SUCCESS
                else -> ResultState.FAILED
            }
            contact?.let {
                MappedResponse(
                    contact = it.contact,
                    isUnknown = response.customerIsUnknownSendSMS,
                    state = result,
                    orderUuid = response.orderUuid,
                    amount = contact.amount.toString()
                )
            }
        }
    }

    override fun splitAmount() {
        super.splitAmount()
        tracker.trackEvent("splitAmount", view as TrackableScreen?)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // The restored total is both shown and applied. It can therefore open the recalculate
        // dialog when the fixed amounts exceed it.
        savedInstanceState.getSerializable(KEY_TOTAL_AMOUNT)?.let {
            it as BigDecimal
            view?.setTotalAmount(it)
            applyTotalAmountChange(it)
        }
        savedInstanceState.getString(KEY_TITLE)?.let {
            view?.setTitle(it)
        }
    }

    override fun cancelTotalAmountChange(lastAmount: BigDecimal) {
        tracker.trackEvent("totalAmountChangeCancel", view as TrackableScreen?)
        // Only the field on screen is reset. The total held by the presenter was never changed by
        // the staged value.
        view?.setTotalAmount(lastAmount)
    }

    /**
     * Drops any staged total and restores the snapshot. The total is then set to the restored sum,
     * and the snapshot is cleared, which allows a single undo.
     */
    override fun undoLastOperation() {
        Log.iLog(TAG, "Reversing previous operation...")
        val saved = previousParticipants ?: run {
            Log.wLog(TAG, "Trying to reverse operation, but we don't have previous state! No changes will be made.")
            return
        }
        pendingTotal = null
        // This runs before the list is replaced, so the staged edit is compared between the
        // snapshot and the list as it is now.
        reconcilePendingChange(saved)
        participants.clear()
        participants.addAll(saved)
        setAmount(participantsSum())
        view?.setTotalAmount(getAmount())
        refreshContacts()
        if (participants.any { it.isFixed }) {
            updateSplitEnabled()
        }
        previousParticipants = null
    }

    override fun splitNewTotal(lastAmount: BigDecimal) {
        tracker.trackAction("totalAmountChangeNewSplit")
        setAmount(lastAmount)
        // Every participant becomes unfixed and gets an equal share of the new total. The lambda
        // is empty, so staged edits are left alone.
        recalculateEqualSplit {}
    }

    override fun splitEqually() {
        tracker.trackAction("splitEqually")
        // The copy lets reconcilePendingChange tell whether the staged contact's amount was
        // changed by the split.
        val savedBeforeSplit = ArrayList(participants)
        recalculateEqualSplit { reconcilePendingChange(savedBeforeSplit) }
    }

    /**
     * Looks up the staged contact in both lists and compares the entries with equals. If the entry
     * differs, or exists in only one list, the staged edit is discarded; otherwise it is kept for
     * a later submit.
     */
    private fun reconcilePendingChange(savedBeforeSplit: List<SplitParticipant>) {
        val pending = pendingParticipantChange ?: return
        val savedValue = savedBeforeSplit.firstOrNull { it.contact.phoneNumber == pending.first }
        val liveValue = participants.firstOrNull { it.contact.phoneNumber == pending.first }

        if (savedValue != liveValue) {
            pendingParticipantChange = null
            Log.iLog(TAG, "Discarding un-submitted participant amount change.")
        } else {
            Log.iLog(TAG, "Keeping un-submitted participant amount change.")
        }
    }

    private fun recalculateEqualSplit(action: () -> Unit) {
        Log.iLog(TAG, "Recalculating split equally.")
        val dividedTotalAmount = amountSplitter.createDivider(0.0).divide(amount = getAmount(), parts = participants.size)
        var index = 0
        // replaceAll walks the list in order with a shared counter, so entry i of the division
        // goes to participant i. All fixed flags are cleared.
        participants.replaceAll { participant: SplitParticipant ->
            participant.copy(isFixed = false, amount = dividedTotalAmount[index++])
        }
        action()
        view?.setParticipants(participants)
    }

    private fun refreshContacts() {
        // The contact list excludes the initiator, while the participant list includes it.
        val participantsWithoutInitiator = participants.filter { !it.isInitiator }.map { it.contact }
        view?.setParticipants(participants)
        view?.setContacts(participantsWithoutInitiator)
    }

    override fun containsParticipant(phoneNumber: String): Boolean {
        // The input is formatted the same way as stored numbers, so differently written forms of
        // one number still match.
        val provided = phoneNumber.formatSwissNumber()
        return participants.any { it.contact.phoneNumber == provided }
    }

    /**
     * Divides diff over unfixed participants in list order and leaves fixed ones as they are. It
     * returns false without changes when every participant is fixed. For example, a diff of 10
     * with two unfixed participants gives them entries 0 and 1 of the division.
     */
    private fun splitRemainder(diff: BigDecimal): Boolean {
        val unlockedParticipants = participants.count { !it.isFixed }
        if (unlockedParticipants == 0) {
            Log.iLog(TAG, "No unlocked participants, can't split amount")
            return false
        }

        val dividedTotalAmount = amountSplitter.createDivider(0.0).divide(amount = diff, parts = unlockedParticipants)

        var index = 0
        participants.replaceAll { it ->
            if (!it.isFixed) SplitParticipant(isInitiator = it.isInitiator, contact = it.contact, amount = dividedTotalAmount[index++])
            else it
        }
        return true
    }

    /**
     * Redistributes only the sum already held by unfixed participants, using createDivider(.3).
     * Fixed amounts and the total therefore stay the same. It needs at least two unfixed
     * participants and a non-zero unfixed sum.
     */
    private fun randomSplitAll(): Boolean {
        val unlockedParticipants = participants.count { !it.isFixed }
        var totalUnlockedAmount = participants.filter { !it.isFixed }
            .fold(
                BigDecimal.valueOf(0L)
            ) { acc, participant -> acc.add(participant.amount) }

        // The same log message is also used when only one participant is unfixed or the unfixed
        // sum is zero.
        if (unlockedParticipants < MIN_PARTICIPANTS || totalUnlockedAmount.compareTo(BigDecimal.ZERO) == 0) {
            Log.iLog(TAG, "No unlocked participants, can't random split")
            return false
        }

        val randomAmounts = amountSplitter.createDivider(.3).divide(amount = totalUnlockedAmount, parts = unlockedParticipants)

        var index = 0
        participants.replaceAll { it ->
            if (!it.isFixed) SplitParticipant(isInitiator = it.isInitiator, contact = it.contact, amount = randomAmounts[index++], isRandomized = true)
            else it
        }

        return true
    }

    override fun sendSplitRequest(retry: Boolean) {
        val params = getTrackingParams()
        tracker.trackEventWithParams("sendSplitRequest", params)

        launchSafely({
            // With retry set and a stored UUID, the same id is sent again. In every other case a
            // new UUID is created and stored for a later retry.
            val resolvedOrderUuid = orderUuid.takeIf { retry } ?: UUID.randomUUID().also { orderUuid = it }
            val request = executeRequest(
                SplitRequestResult(
                    participants,
                    sessionBase,
                    messageHandler,
                    resolvedOrderUuid,
                    view?.getSessionName(),
                    view?.getColorFilter(),
                    view?.getCurrencySymbol()
                )
            )
            // Data takes priority over error. If the result has neither, nothing is shown.
            if (request.result.data != null) {
                if (request.isInitiatorIncluded()) {
                    val totalAmount = getAmount()
                    val initiatorAmount = participants.find { it.isInitiator }?.amount ?: BigDecimal.ZERO
                    // For example, a total of 30 with an initiator share of 10 gives 20 owed by
                    // the others.
                    val totalAmountFromOthers = totalAmount.subtract(initiatorAmount)
                    val data = checkNotNull(request.result.data) { "Always check hasData before accessing result" }
                    applyResponses(totalAmountFromOthers, data.p2pResponses)
                } else {
                    val data = checkNotNull(request.result.data) { "Always check hasData before accessing result" }
                    saveParticipants(data.p2pResponses)
                }
            } else if (request.result.error != null) {
                val error = request.result.error
                // Only this error key shows the timeout screen; every other error shows the
                // generic one.
                if (error is ModuleError && error.key == "pkapp_twintlibrary_network_error_noResponseAfterTimeout") {
                    view?.showTimeoutError()
                } else
                    view?.showError()
            }
        }, null)
    }

    /**
     * Only contacts whose request mapped to SUCCESS are saved. The view gets a fresh mapping of
     * the same responses.
     */
    private suspend fun saveParticipants(p2pResponses: List<P2PRequestMoneyResponse>) {
        val contacts = mapResponses(p2pResponses)
        notifyPhoneNumbers(contacts)
        stateUseCase.saveContacts(
            contacts
                .filter { it.state == ResultState.SUCCESS }
                .map { it.orderUuid to it.contact.displayName }
        )
        view?.showMappedResponses(mapResponses(p2pResponses))
    }

    /**
     * Every mapped contact is saved whatever its state. onP2PCompleted runs before the responses
     * are shown.
     */
    private suspend fun applyResponses(totalAmountFromOthers: BigDecimal, p2pResponses: List<P2PRequestMoneyResponse>) {
        val contacts = mapResponses(p2pResponses)
        notifyPhoneNumbers(contacts)
        stateUseCase.saveContacts(
            contacts.map { it.orderUuid to it.contact.displayName }
        )
        onP2PCompleted()
        view?.showResponses(
            totalAmountFromOthers,
            contacts
        )
    }

    private fun notifyPhoneNumbers(responses: List<MappedResponse>) {
        responses.forEach {
            val contactPicture = it.contact.uri?.let { uri -> Uri.parse(uri) }
            val phoneNumber = it.contact.phoneNumber
            // A number is passed on only for contacts that have a number but no picture uri.
            if (contactPicture == null && phoneNumber != null) {
                operation.addPhoneNumber(phoneNumber)
            }
        }
    }

    override fun randomSplit() {
        Log.iLog(TAG, "Recalculating split randomly")
        // The copy becomes the undo state only if the random split actually happened.
        val savedBeforeSplit = ArrayList(participants)
        val didSplit = randomSplitAll()
        if (!didSplit) return

        reconcilePendingChange(savedBeforeSplit)
        previousParticipants = savedBeforeSplit

        // The view gets the list while isRandomized is still set. The flags are cleared in the
        // presenter's list right after.
        view?.setParticipants(participants)

        participants.replaceAll {
            it.copy(isRandomized = false)
        }

        view?.let {
            it.showRandomSplitProgress()
            it.showDialog(R.string.pkapp_p2pRequestAndSplit_text_reverseRandomSplit) {
                tracker.trackAction("reverseRandomSplit")
            }
            tracker.trackAction("randomSplit")
        }
    }

}
