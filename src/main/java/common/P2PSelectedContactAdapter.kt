/*
 * Shows the selected contacts of a split as RecyclerView rows, with DiffUtil matching rows by
 * phone number and rebinding them when the items are no longer equal. onCreateViewHolder inflates
 * one row layout and passes the three constructor callbacks to each holder. onBindViewHolder fills
 * the contact view and swaps the remove button for an exclusion message on the user's own row. It
 * then rewires the amount field's listeners to the current item, sets the amount text and weight,
 * and plays a shake animation when the item asks for one.
 */
package common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.selectedcontactlist.P2PSelectedContactViewHolder
import java.math.BigDecimal
import o.SelectedContactItem
import o.ContactClickListener as RemoveContactClickListener
import o.ContactFocusListener as AmountFocusChangeListener
import common.OnInputFormattedListener as InputFormattedListener

class P2PSelectedContactAdapter(amountChangedCallback: (String, BigDecimal, BigDecimal) -> Unit, contactCallback: (String) -> Unit, contactFlagCallback: (String, Boolean) -> Unit) : ListAdapter<SelectedContactItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SelectedContactItem>() {
    /**
     * Two items with the same phone number count as the same row, so a changed amount or flag is
     * handled as an update, not as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: SelectedContactItem, newItem: SelectedContactItem): Boolean {
        return oldItem.contact.phoneNumber == newItem.contact.phoneNumber
    }

    /**
     * Any difference reported by the item's equals makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItem: SelectedContactItem, newItem: SelectedContactItem): Boolean {
        return oldItem == newItem
    }
}) {
    // These are used only when holders are created, never during binding.
    private val amountChangedCallback: (String, BigDecimal, BigDecimal) -> Unit
    private val contactCallback: (String) -> Unit
    private val contactFlagCallback: (String, Boolean) -> Unit

    init {
        this.amountChangedCallback = amountChangedCallback
        this.contactCallback = contactCallback
        this.contactFlagCallback = contactFlagCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p2pSelectedContactViewHolder = holder as P2PSelectedContactViewHolder
        val item: SelectedContactItem = getItem(position)
        p2pSelectedContactViewHolder.contactView.setContact(item.contact)
        if (item.isMe) {
            // INVISIBLE keeps the button's space so the row layout doesn't shift, while GONE
            // collapses the message on every other row.
            p2pSelectedContactViewHolder.removeContactButton.visibility = View.INVISIBLE
            p2pSelectedContactViewHolder.excludeMyselfMessage.visibility = View.VISIBLE
        } else {
            p2pSelectedContactViewHolder.removeContactButton.visibility = View.VISIBLE
            p2pSelectedContactViewHolder.excludeMyselfMessage.visibility = View.GONE
        }

        // Drop the listeners left over from the item this holder showed before.
        p2pSelectedContactViewHolder.splitAmountEditText.removeOnInputFormattedListeners()
        p2pSelectedContactViewHolder.splitAmountEditText.removeOnFocusChangeListeners()
        p2pSelectedContactViewHolder.removeContactButton.setOnClickListener(RemoveContactClickListener(p2pSelectedContactViewHolder, item))
        p2pSelectedContactViewHolder.splitAmountEditText.setTypeface(null, if (item.isBold) Typeface.BOLD else Typeface.NORMAL)
        // The text is set after the old listeners are removed, so nothing it triggers reaches the
        // previous item. toPlainString avoids scientific notation, so 1E+2 shows as "100".
        p2pSelectedContactViewHolder.splitAmountEditText.setText(item.amount.toPlainString())
        // This one listener instance is registered for formatting and is also handed to the focus
        // listener, so both work with the same item and holder.
        val inputParser = InputFormattedListener {
            P2PSelectedContactViewHolder.onAmountFormatted(item, p2pSelectedContactViewHolder)
        }
        p2pSelectedContactViewHolder.splitAmountEditText.addOnInputFormattedListener(inputParser)
        p2pSelectedContactViewHolder.splitAmountEditText.addOnFocusChangeListener(
            AmountFocusChangeListener(
                p2pSelectedContactViewHolder,
                inputParser,
                item
            )
        )
        // The animation plays on every bind while the flag is set, including rebinds caused by
        // DiffUtil content changes.
        if (item.shake) {
            p2pSelectedContactViewHolder.splitAmountInput.startAnimation(
                AnimationUtils.loadAnimation(
                    p2pSelectedContactViewHolder.itemView.context,
                    R.anim.shake_it
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed only for layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.p2p_selected_contact_row, parent, false)
        // viewType is ignored, so every row uses this one holder type.
        return P2PSelectedContactViewHolder(
            view, amountChangedCallback, contactCallback, contactFlagCallback
        )
    }
}
