/*
 * Provides the shared view holder logic for transaction history rows, with views injected through
 * ButterKnife annotations. A subclass calls bind, which first runs resetViews and then attaches a
 * click listener and sets the divider's visibility. After that the subclass fills in its fields
 * and applies the styling helpers: amount colour, strikethrough, hint text and the updated state.
 * The hint and state helpers write to views that resetViews clears, so each bind starts from the
 * same default look.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder

import transactions.TransactionAction
import transactions.TransactionClickListener
import o.TransactionItem

abstract class TransactionListItemViewHolderBase<T : TransactionItem>(view: View) : BaseViewHolder(view) {
    @BindView(R.id.transaction_history_merchant)
    lateinit var merchantName: TextView

    @BindView(R.id.transaction_history_amount)
    lateinit var amountView: TextView

    @BindView(R.id.transaction_history_icon)
    lateinit var transactionIcon: ImageView

    @BindView(R.id.transaction_history_timestamp)
    lateinit var timestamp: TextView

    @BindView(R.id.transaction_history_divider)
    lateinit var dividerImage: ImageView

    @BindView(R.id.transaction_history_state)
    lateinit var stateView: TextView

    @BindView(R.id.transaction_history_hint)
    lateinit var hintView: TextView

    @BindView(R.id.transaction_bnpl_icon)
    lateinit var bnplIcon: ImageView

    /**
     * resetViews runs first so that a recycled holder keeps none of the previous item's text,
     * strikethrough, hint or icons. The parameter named icon is the item given to the click
     * listener.
     */
    protected fun bind(icon: T, hideDivider: Boolean, action: TransactionAction) {
        resetViews()
        itemView.setOnClickListener(TransactionClickListener(action, icon, this))

        if (hideDivider) {
            dividerImage.visibility = View.INVISIBLE
        } else {
            dividerImage.visibility = View.VISIBLE
        }
    }

    open fun resetViews() {
        merchantName.text = ""
        amountView.visibility = View.VISIBLE
        amountView.text = ""
        // Masks out only the strikethrough bit and leaves the other paint flags as they are.
        amountView.paintFlags = amountView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // The amount text was just cleared, so at this point the amount is always coloured black.
        applyAmountColor()
        // INVISIBLE keeps the icon's space in the layout, while the GONE views below give up their
        // space.
        transactionIcon.visibility = View.INVISIBLE
        bnplIcon.visibility = View.GONE
        hintView.visibility = View.GONE
        stateView.text = ""
        dividerImage.setImageResource(R.drawable.divider_default)
    }

    /**
     * applyAmountColor sets the text colour again, so calling it after this removes the grey but
     * leaves the strikethrough.
     */
    protected fun applyStrikethroughStyle() {
        amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        amountView.paintFlags = amountView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    protected fun applyAmountColor() {
        // Only a leading plus counts: "+12.00" turns green, while "-12.00" or "" stays black.
        if (amountView.text.startsWith("+")) {
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.successTextColor))
        } else {
            amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
        }
    }

    /**
     * The three hint helpers differ only in their string resource, which takes date as its format
     * argument.
     */
    protected fun showRepayedHint(date: String) {
        showHint(
            itemView.context.getString(R.string.pkapp_transactionOverview_text_repayedHintBnpl, date)
        )
    }

    protected fun showReversalHint(date: String) {
        showHint(
            itemView.context.getString(R.string.pkapp_transactionOverview_text_reversalHintBnpl, date)
        )
    }

    protected fun showRepayHint(date: String) {
        showHint(
            itemView.context.getString(R.string.pkapp_transactionOverview_text_repayHintBnpl, date)
        )
    }

    private fun showHint(text: String) {
        // The hint stays visible until the next resetViews hides it.
        hintView.visibility = View.VISIBLE
        hintView.text = text
    }

    protected fun showStateUpdated() {
        stateView.setText(R.string.pkapp_transactionOverview_text_stateUpdated)
        stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
    }

    companion object {
        // Forwards an item click to the action handler.
        @JvmStatic
        fun handleClick(
            action: TransactionAction,
            clickItem: TransactionItem,
            viewHolder: TransactionListItemViewHolderBase<*>
        ) {
            action.onTransactionClick(clickItem, viewHolder)
        }
    }
}
