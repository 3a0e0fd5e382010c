/*
 * Holds the views of one selected-contact row and turns its events into calls to three callbacks,
 * each keyed by the contact's phone number. The row's view fields are filled by the binding
 * annotations. The static helpers receive the holder and its item, read the amount field where
 * needed, and invoke the holder's callbacks, so they must run only after binding.
 */
package ch.melrivel.payment.ui.activities.p2p.selectedcontactlist

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText
import ch.melrivel.payment.ui.components.contact.ContactView
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import common.OnInputFormattedListener
import o.SelectedContactItem

/**
 * Each callback receives the contact's phone number first: the amount callback also gets the
 * field's amount and the stored amount, and the exclude callback gets a flag.
 */
internal class P2PSelectedContactViewHolder(
    view: View,
    private val onSplitAmountChanged: (String, BigDecimal, BigDecimal) -> Unit,
    private val onRemoveContact: (String) -> Unit,
    private val onExcludeChanged: (String, Boolean) -> Unit
) : BaseViewHolder(view) {

    @BindView(R.id.splitAmountEditText)
    lateinit var splitAmountEditText: AmountTextInputEditText

    @BindView(R.id.splitAmountInput)
    lateinit var splitAmountInput: TextInputLayout

    @BindView(R.id.contactView)
    lateinit var contactView: ContactView

    @BindView(R.id.excludeMyselfMessage)
    lateinit var excludeMyselfMessage: TextView

    @BindView(R.id.removeContactButton)
    lateinit var removeContactButton: ImageButton

    /**
     * The helpers are static and take the holder explicitly, so a listener can call them without
     * keeping its own reference to the row.
     */
    companion object {
        @JvmStatic
        fun onExcludeCheckedChanged(
            holder: P2PSelectedContactViewHolder,
            formattedListener: OnInputFormattedListener,
            item: SelectedContactItem,
            checked: Boolean
        ) {
            if (checked) {
                val representedAmount = holder.splitAmountEditText.getRepresentedAmount()
                // Kotlin's == calls BigDecimal.equals, which also compares scale, so a represented
                // 0.00 matches while 0 or 0.0 would not.
                if ((representedAmount ?: BigDecimal.ZERO) == BigDecimal("0.00")) {
                    // Clear the field without notifying the formatted listener
                    holder.splitAmountEditText.removeOnInputFormattedListener(formattedListener)
                    holder.splitAmountEditText.setText("")
                    // The listener is added back right after clearing, so later edits still reach
                    // it.
                    holder.splitAmountEditText.addOnInputFormattedListener(formattedListener)
                }
            }
            // The exclude state is reported whether or not the field was cleared.
            holder.onExcludeChanged(item.contact.phoneNumber, checked)
        }

        /**
         * Losing focus formats the entered amount through the row's listener; the focus change is
         * reported either way.
         */
        @JvmStatic
        fun handleFocusChange(
            holder: P2PSelectedContactViewHolder,
            formattedListener: OnInputFormattedListener,
            item: SelectedContactItem,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                formattedListener.onInputFormatted()
            }
            holder.onExcludeChanged(item.contact.phoneNumber, hasFocus)
        }

        @JvmStatic
        fun onRemoveClicked(holder: P2PSelectedContactViewHolder, item: SelectedContactItem) {
            holder.onRemoveContact(item.contact.phoneNumber)
        }

        @JvmStatic
        fun onAmountFormatted(item: SelectedContactItem, holder: P2PSelectedContactViewHolder) {
            val amount = item.amount
            // A null amount from the field counts as zero; for example, a blank field with a
            // stored 5.00 sends (number, 0, 5.00).
            val representedAmount = holder.splitAmountEditText.getRepresentedAmount() ?: BigDecimal.ZERO
            // Sends the amount now shown in the field and the item's stored amount, in the
            // (number, new, old) order the split screen's callback takes them.
            holder.onSplitAmountChanged(item.contact.phoneNumber, representedAmount, amount)
        }
    }
}
