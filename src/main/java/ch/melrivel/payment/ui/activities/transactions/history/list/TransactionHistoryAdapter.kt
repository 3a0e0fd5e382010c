/*
 * A Paging adapter that shows each transaction row of the paged data; the diff callback treats
 * rows with the same group id as the same row. onBindViewHolder casts each loaded item to
 * TransactionRow and hands it to the holder together with a last-row flag and the tap action.
 * Items not loaded yet come back as null and are left unbound. The holder lets the base holder
 * bind first and then overwrites the title, the signed amount, the date, the state text and the
 * colours.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.TransactionRow
import ch.melrivel.payment.R
import java.time.format.DateTimeFormatter
import o.AmountFormatter
import o.TransactionItem
import transactions.TransactionAction

/**
 * The paged rows of the transaction history (app.TransactionHistoryViewModel's list items); a tapped
 * row goes to the action.
 */
class TransactionHistoryAdapter(private val action: TransactionAction) :
    PagingDataAdapter<TransactionItem, TransactionHistoryAdapter.RowViewHolder>(SAME_ROW) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.transaction_history_item, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        // Only the final position gets true: with 10 items, only position 9 is bound as last.
        getItem(position)?.let { holder.bindRow(it as TransactionRow, position == itemCount - 1, action) }
    }

    /** A row: the type title, counterpart or merchant, the amount (incoming with "+"), the date, a request's state in its colours and the label. */
    class RowViewHolder(view: View) : TransactionListItemViewHolderBase<TransactionItem>(view) {
        fun bindRow(row: TransactionRow, isLast: Boolean, action: TransactionAction) {
            bind(row, isLast, action)
            // A string resource wins; the plain title is used only when titleRes is null.
            merchantName.text = row.titleRes?.let { itemView.context.getString(it) } ?: row.title
            // A signed incoming row shows "+" before the formatted amount, a signed outgoing one
            // shows "-", and an unsigned one shows no sign.
            amountView.text = (if (!row.signed) "" else if (row.incoming) "+" else "-") + AmountFormatter.format(row.amount)
            applyAmountColor()
            timestamp.text = row.date.format(DATE)
            row.stateRes?.let { stateView.setText(it) }
            stateView.setTextColor(ContextCompat.getColor(itemView.context, row.stateColor))
            // This runs after applyAmountColor, so a row's own amount colour replaces the one
            // applied there.
            row.amountColor?.let { amountView.setTextColor(ContextCompat.getColor(itemView.context, it)) }
            // This is set last, so a label replaces the text from stateRes but keeps the state
            // colour set above.
            row.label?.let { stateView.text = it }
        }
    }

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

        val SAME_ROW = object : DiffUtil.ItemCallback<TransactionItem>() {
            override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem) =
                (oldItem as TransactionRow).groupId == (newItem as TransactionRow).groupId

            // Contents match when the group id, the amount by compareTo and the state resource all
            // agree. A change only in title, date or label does not rebind the row.
            override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem) =
                areItemsTheSame(oldItem, newItem) && (oldItem as TransactionRow).amount.compareTo((newItem as TransactionRow).amount) == 0 &&
                    oldItem.stateRes == newItem.stateRes
        }
    }
}
