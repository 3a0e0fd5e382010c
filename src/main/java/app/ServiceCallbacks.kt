/*
 * Pairs the two sides of one screen contract. BaseCallback extends BaseContract.Presenter with
 * handlers for user and screen events. ExtendedCallback extends BaseContract.View with display
 * commands for state, limits, entries, contacts, amounts, images, loading and success.
 */
package app

import android.os.Bundle

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.scheme.sdk.model.Name

import java.math.BigDecimal

internal interface ServiceCallbacks {

    interface BaseCallback : BaseContract.Presenter {

        fun onContinueClicked()

        fun onScreenShown()
        fun onScreenHidden()
        fun onRecipientSelected(text: String)
        fun onAmountConfirmed(amount: BigDecimal)
        fun onContactSelected(text: String, name: Name?)
        fun onBackClicked()


        fun onArgumentsReceived(bundle: Bundle?)
        fun onRetryClicked()
        fun onSwitchChanged(flag: Boolean)
        fun onSendClicked(text: String, amount: BigDecimal, limit: BigDecimal)
        fun onMessageChanged(text: String)
        /**
         * The amount is nullable, so implementations must handle a call without a value.
         */
        fun onAmountChanged(amount: BigDecimal?)
        fun onCancelClicked()

    }

    interface ExtendedCallback : BaseContract.View {

        fun showState(index: Int)
        /**
         * The second limit is nullable, so implementations must handle it being absent.
         */
        fun showLimits(first: BigDecimal, second: BigDecimal?)
        fun closeScreen()
        fun showEntries(items: List<ListEntry>)
        fun refresh()
        fun showAmountOptions(items: List<AmountOption>)
        fun showMessage(text: String)

        fun showContacts(contacts: List<ContactDetailsDto>)
        fun setLoading(flag: Boolean)
        fun showAmount(amount: BigDecimal)
        /**
         * The image arrives as a function, so the implementation decides when, or whether, the
         * ImageModel is built.
         */
        fun showImage(index: Int, provider: () -> ImageModel)
        fun showAmountWithOptions(amount: BigDecimal, items: List<AmountOption>)
        fun showSuccess()

    }

}
