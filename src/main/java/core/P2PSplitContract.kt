package core

import android.os.Bundle
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import o.P2PContract
import o.P2PSplitContact
import o.SelectedContactItem
import java.math.BigDecimal

/**
 * The split screen (P2PSplitFragment) on top of the shared P2P form: a total amount shared among
 * the selected contacts, each share editable, split equally on request or by a shake.
 */
interface P2PSplitContract {

    interface P2PSplitPresenter : P2PContract.P2PPresenter {
        /** The title and amount the screen was opened with. */
        fun onIntentExtras(extras: Bundle)

        fun onShakeDetected()

        /** The send button; true when it follows the notification authorization. */
        fun onP2pActionToggled(canDoP2pAction: Boolean)

        fun onParticipantAmountChanged(name: String, newAmount: BigDecimal, oldAmount: BigDecimal)

        fun onContactRemoved(name: String)

        fun onSplitClicked()

        /** A typed number that is not a known contact, added to the participants. */
        fun onUnknownContactAdded(input: String, contacts: List<SelectedContactItem>)

        fun onAmountFocusLost()

        fun onParticipantFocusLost(contactId: String)

        fun onKeyboardHidden()

        /** Whether one more contact may join the given participants. */
        fun canSplit(contacts: List<SelectedContactItem>): Boolean

        fun onReverseActionClicked()

        /** The user wants the new total split anew; the old total is what it replaced. */
        fun onNewSplitRequested(oldAmount: BigDecimal)

        /** The user keeps the split of the old total; the new total is dropped. */
        fun onAmountChangeCancelled(newAmount: BigDecimal)

        fun onContactsUpdated()
    }

    interface P2PSplitView : P2PContract.P2PView {
        fun onDisabledContactsChanged(contacts: List<ContactDetailsDto>)

        /** A snackbar whose action reverses the last change of the total. */
        fun showSnackbar(text: Int, reverseAction: () -> Unit)

        fun vibrateFeedback()

        /** The total changed while shares were set; the user chooses a new split or the old total. */
        fun onTotalAmountChanged(newAmount: BigDecimal, oldAmount: BigDecimal)

        fun setAmount(amount: BigDecimal)

        fun onContactsSelected(contacts: List<SelectedContactItem>)

        fun setSplitEnabled(enable: Boolean)

        fun setMessage(message: String)

        fun setRemainingContacts(remainingContacts: Int)

        fun onSplitSuccess(totalAmount: BigDecimal, contacts: List<P2PSplitContact>)

        /** Some of the requests went out, not all. */
        fun onPartialSplitSuccess(contacts: List<P2PSplitContact>)

        fun onSplitFailure()

        fun onSplitTimeout()
    }
}
