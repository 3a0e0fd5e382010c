/*
 * Holds a section header row of the transaction history list. Its title TextView, bound by
 * ButterKnife, stays null until the binding runs.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.view.View
import android.widget.TextView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder

internal class TransactionListHeaderViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    @JvmField
    @BindView(R.id.transactionHistoryHeader)
    var header: TextView? = null
}
