/*
 * Keeps the split page's rows (the user plus chosen contacts, each with a share), the total and
 * the set of hand-fixed rows, and pushes every change to the view through publish. Total changes,
 * hand edits, removals and shakes call remember first, so onReverseActionClicked can put back the
 * one last snapshot. Even shares go through shareRest, which subtracts the fixed shares and
 * spreads the rest over the other rows; shareEqually clears the fixed set first. Sending runs on
 * the view's coroutine scope and reports a timeout, a failure or per-contact results back to the
 * view.
 */
package core

import android.os.Bundle
import app.AppContextWrapper
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.P2PGroupRequestMoneyRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyBaseTypeInfo
import kotlinx.coroutines.launch
import o.InputValidator
import o.P2PFormPresenter
import o.P2PSplitContact
import o.SelectedContactItem
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.random.Random

/**
 * The split page's presenter (P2PSplitFragment), with the rules of the tree's P2PSplitPresenter:
 * the user and 1 to 19 contacts share the total; equal shares go out in 5 cents, the rest to the
 * first rows; a share edited by hand stays fixed and the others share what is left; a shake
 * shares the unfixed part at random; the last change of the total, a removal or a random split can
 * be undone. Splitting sends one group request to the scheme backend for everyone but the user.
 */
class P2PSplitRequestPresenter(
    service: SmartphoneNetworkService,
    resources: AppContextWrapper,
    private val ownPhoneNumber: String,
) : P2PFormPresenter<P2PSplitContract.P2PSplitView>(service, resources), P2PSplitContract.P2PSplitPresenter {
    /**
     * The amount the rows are shared from. It takes the inherited amount field only when the
     * intent extras, applyTotal or onNewSplitRequested accept it, so the two can differ until one
     * of those runs.
     */
    private var total = BigDecimal.ZERO
    /**
     * Rows in display order; the first open row gets any extra cents. The list is only ever
     * replaced, never mutated, so remember can keep a plain reference.
     */
    private var participants = listOf<SelectedContactItem>()
    /**
     * Phone numbers of the rows whose share was set by hand; shareRest leaves those amounts as
     * they are.
     */
    private val fixed = mutableSetOf<String>()
    private var message: String? = null
    /**
     * One-level undo: the total and the rows before the last remembered change. It is null before
     * any such change and again after an undo.
     */
    private var undo: Pair<BigDecimal, List<SelectedContactItem>>? = null

    override fun start() {
        super.start()
        // Guards against a second own row when start runs while rows already exist.
        if (participants.isEmpty()) {
            val me = ContactDetailsDto(resources.getString(ch.bcv.melrivel.R.string.pkapp_p2pRequestAndSplit_text_myself), ownPhoneNumber)
            participants = listOf(SelectedContactItem(me, BigDecimal.ZERO, isMe = true))
        }
        publish()
    }

    override fun onIntentExtras(extras: Bundle) {
        extras.getString("key_title")?.let {
            message = it
            formView?.setMessage(it)
        }
        (extras.getSerializable("key_amount") as? BigDecimal)?.let {
            formView?.setAmount(it)
            amount = it
            total = it
            // Shared without remember, so the initial amount leaves nothing to undo.
            shareEqually()
        }
    }

    override fun onAmountFocusLost() = applyTotal()

    override fun onKeyboardHidden() = applyTotal()

    /** A new total is shared anew, unless shares were fixed by hand: then the user chooses. */
    private fun applyTotal() {
        // compareTo rather than equals, so 10.0 and 10.00 count as the same total and nothing
        // happens.
        if (amount.compareTo(total) == 0) return
        // With fixed shares the view gets both values. onNewSplitRequested and
        // onAmountChangeCancelled below are the two outcomes: reshare everything evenly with the
        // new total, or put the old total back in the field.
        if (fixed.isNotEmpty()) {
            formView?.onTotalAmountChanged(amount, total)
        } else {
            // Snapshot taken before the total changes, so onReverseActionClicked restores the old
            // total and shares.
            remember()
            total = amount
            shareEqually()
            formView?.showSnackbar(ch.bcv.melrivel.R.string.pkapp_p2pRequestAndSplit_text_reverseTotalAmount) {}
        }
    }

    override fun onNewSplitRequested(oldAmount: BigDecimal) {
        remember()
        fixed.clear()
        total = amount
        shareEqually()
    }

    override fun onAmountChangeCancelled(newAmount: BigDecimal) {
        formView?.setAmount(total)
    }

    override fun onShakeDetected() {
        // Only rows not fixed by hand are reshuffled; the user's own row takes part unless it was
        // fixed.
        val open = participants.filter { it.contact.phoneNumber !in fixed }
        // A random split needs at least two open rows and a non-zero total.
        if (open.size < 2 || total.signum() == 0) return
        remember()
        // Works in whole cents; toInt drops any fraction of a cent.
        val cents = (open.sumOf { it.amount } * HUNDRED).toInt()
        // Each weight lies between 0.7 and 1.3, so the largest weight is less than twice the
        // smallest.
        val weights = open.map { 0.7 + Random.nextDouble() * 0.6 }
        val shares = weights.map { (cents * it / weights.sum()).toInt() }.toMutableList()
        // Truncation can lose cents, and they go to the first open row. Example: 1000 cents over
        // weights 0.8, 1.0 and 1.2 gives 266, 333 and 400; the first row gets the missing cent,
        // giving 2.67, 3.33 and 4.00. Random shares are not kept to 5-cent steps.
        shares[0] += cents - shares.sum()
        // movePointLeft(2) turns cents back into an amount with two decimals; rows are matched by
        // phone number.
        val byNumber = open.mapIndexed { i, item -> item.contact.phoneNumber to BigDecimal(shares[i]).movePointLeft(2) }.toMap()
        participants = participants.map { byNumber[it.contact.phoneNumber]?.let { a -> it.copy(amount = a) } ?: it }
        formView?.vibrateFeedback()
        formView?.showSnackbar(ch.bcv.melrivel.R.string.pkapp_p2pRequestAndSplit_text_reverseRandomSplit) {}
        publish()
    }

    override fun onParticipantAmountChanged(name: String, newAmount: BigDecimal, oldAmount: BigDecimal) {
        // An unchanged value (by compareTo) neither fixes the row nor takes a snapshot.
        if (newAmount.compareTo(oldAmount) == 0) return
        remember()
        fixed += name
        // isBold marks the row as set by hand; the parameter called name is matched against phone
        // numbers.
        participants = participants.map { if (it.contact.phoneNumber == name) it.copy(amount = newAmount, isBold = true) else it }
        shareRest()
    }

    override fun onContactRemoved(name: String) {
        remember()
        fixed -= name
        // The user's own row is never removed, even if its number is passed; only its fixed mark
        // is dropped then.
        participants = participants.filterNot { it.contact.phoneNumber == name && !it.isMe }
        shareRest()
    }

    override fun onSplitClicked() {
        // Not remembered, so undo still returns to the state before the last remembered change.
        fixed.clear()
        shareEqually()
    }

    override fun onContactSelected(contact: ContactDetailsDto) = add(contact)

    override fun onUnknownContactAdded(input: String, contacts: List<SelectedContactItem>) {
        // The typed text becomes the contact's name and, with spaces removed, its number.
        if (InputValidator.isValidPhoneNumber(input)) add(ContactDetailsDto(input, input.replace(" ", "")))
    }

    private fun add(contact: ContactDetailsDto) {
        val view = formView ?: return
        // Checks run in order: own number, a number already in a row, then the row limit. When the
        // limit is reached nothing happens and no error is shown.
        when {
            contact.phoneNumber == ownPhoneNumber -> view.setContactError(ch.bcv.melrivel.R.string.pkapp_p2pSplit_error_ownNumber)
            participants.any { it.contact.phoneNumber == contact.phoneNumber } -> view.setContactError(ch.bcv.melrivel.R.string.pkapp_p2p_error_alreadyUsedNumber)
            canSplit(participants) -> {
                view.clearInputs()
                // The new row starts at zero and unfixed, so shareRest spreads the unfixed rest
                // over it and the other open rows. Adding is not remembered and cannot be undone.
                participants = participants + SelectedContactItem(contact, BigDecimal.ZERO)
                shareRest()
            }
        }
    }

    override fun onParticipantFocusLost(contactId: String) = publish()

    /**
     * The user's row counts too, so with MAX_PARTICIPANTS at 20 at most 19 contacts can be added.
     */
    override fun canSplit(contacts: List<SelectedContactItem>) = contacts.size < MAX_PARTICIPANTS

    override fun onReverseActionClicked() {
        // Only one step back: undo is cleared, so a second tap does nothing.
        val (oldTotal, oldParticipants) = undo ?: return
        undo = null
        total = oldTotal
        participants = oldParticipants
        // The fixed set is not part of the snapshot. It keeps its current marks, trimmed to rows
        // that exist after the restore.
        fixed.retainAll(participants.map { it.contact.phoneNumber }.toSet())
        formView?.setAmount(total)
        publish()
    }

    override fun onContactsUpdated() {
        val view = formView ?: return
        // Splitting needs the user plus at least one contact and a positive total.
        view.setSplitEnabled(participants.size >= MIN_PARTICIPANTS && total.signum() > 0)
        view.setRemainingContacts(MAX_PARTICIPANTS - participants.size)
        view.onDisabledContactsChanged(participants.map { it.contact })
    }

    /** The send button: one group request for every share but the user's own. */
    override fun onP2pActionToggled(canDoP2pAction: Boolean) {
        val view = formView ?: return
        val others = participants.filterNot { it.isMe }
        // Sending needs another row, a non-zero total and shares that add up exactly (by
        // compareTo) to the total; otherwise the tap does nothing.
        if (others.isEmpty() || total.signum() == 0 || participants.sumOf { it.amount }.compareTo(total) != 0) return
        // A negative share also blocks sending; shareRest yields one, for example, when fixed
        // shares exceed the total.
        if (participants.any { it.amount.signum() < 0 }) return
        // first throws if no row is marked isMe; start adds one and onContactRemoved never drops
        // it.
        val me = participants.first { it.isMe }
        view.setSendEnabled(false)
        view.getCoroutineScope().launch {
            // runCatching turns any exception thrown by the call, such as a network error, into
            // the onSplitTimeout case below.
            val response = runCatching {
                // Each send gets a fresh group id. The user's share goes as initiatorAmount and
                // each other row as one request by phone number. The message is the view's current
                // text, falling back to the intent title, and an empty text is sent as null.
                service.requestMoneyGroupP2P(
                    P2PGroupRequestMoneyRequestInfo(
                        groupUuid = UUID.randomUUID(),
                        initiatorAmount = amountInfo(me.amount),
                        p2pRequests = others.map { P2PRequestMoneyBaseTypeInfo(amountInfo(it.amount), it.contact.phoneNumber) },
                        message = (formView?.getMessage() ?: message)?.ifEmpty { null },
                    )
                )
            }
            // Reads formView anew after the call rather than using the view captured before it.
            formView?.setSendEnabled(true)
            // Retrofit's body() is null for an unsuccessful HTTP response, which leads to
            // onSplitFailure.
            val answer = response.getOrNull()?.body()
            // Results are paired by position with others, which was captured before the call, so
            // later row changes do not shift them. zip stops at the shorter list. A result flagged
            // customerIsUnknownSendSMS shows as NOT_REGISTERED.
            when {
                response.isFailure -> formView?.onSplitTimeout()
                answer == null -> formView?.onSplitFailure()
                else -> formView?.onSplitSuccess(total, others.zip(answer.p2pResponses) { item, result ->
                    P2PSplitContact(item.contact, if (result.customerIsUnknownSendSMS) ResultState.NOT_REGISTERED else ResultState.SUCCESS)
                })
            }
        }
    }

    private fun remember() {
        undo = total to participants
    }

    private fun shareEqually() {
        // Unfixes and unbolds every row; with no fixed row, shareRest spreads the whole total.
        fixed.clear()
        participants = participants.map { it.copy(isBold = false) }
        shareRest()
    }

    /** What the fixed shares leave is shared equally among the other rows, in 5 cents. */
    private fun shareRest() {
        val open = participants.filter { it.contact.phoneNumber !in fixed }
        // rest is the total minus every fixed share.
        val rest = total - participants.filter { it.contact.phoneNumber in fixed }.sumOf { it.amount }
        if (open.isNotEmpty()) {
            // Counts whole 5-cent steps, truncated: 10.03 times 20 is 200.6, giving 200 steps.
            val steps = (rest * TWENTY).setScale(0, RoundingMode.DOWN).toInt()
            val each = steps / open.size
            val left = steps - each * open.size
            // Dividing by 20 always ends in finitely many decimals, so divide without a
            // MathContext is exact.
            val remainder = rest - BigDecimal(steps).divide(TWENTY)
            // Example with total 10.03 and three open rows: each is 66 steps, left is 2 and
            // remainder is 0.03. The first two rows get 67 steps (3.35) and the third gets 66
            // (3.30). The first row also takes the 0.03, giving 3.38, 3.35 and 3.30, which add up
            // to 10.03.
            val amounts = open.indices.map { i -> BigDecimal(each + if (i < left) 1 else 0).divide(TWENTY) + if (i == 0) remainder else BigDecimal.ZERO }
            // setScale(2) without a rounding mode needs amounts of at most two decimals, so the
            // total and fixed shares are expected in cents.
            val byNumber = open.mapIndexed { i, item -> item.contact.phoneNumber to amounts[i].setScale(2) }.toMap()
            participants = participants.map { byNumber[it.contact.phoneNumber]?.let { a -> it.copy(amount = a) } ?: it }
        }
        // Published even when no row is open, so a change that leaves only fixed rows still
        // reaches the view.
        publish()
    }

    private fun publish() {
        formView?.onContactsSelected(participants)
    }

    private companion object {
        const val MAX_PARTICIPANTS = 20
        const val MIN_PARTICIPANTS = 2
        /**
         * Twenty 5-cent steps make one unit.
         */
        val TWENTY = BigDecimal(20)
        val HUNDRED = BigDecimal(100)
    }
}
