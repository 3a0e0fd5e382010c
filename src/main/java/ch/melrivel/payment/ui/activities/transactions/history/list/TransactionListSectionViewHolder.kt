/*
 * Holds a section header row in the transaction history list, binding its title text and top
 * divider through ButterKnife, so callers set their content directly.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.view.View
import android.widget.TextView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder

class TransactionListSectionViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.transaction_history_section_text)
    lateinit var titleTextView: TextView

    @BindView(R.id.transaction_history_item_section_divider_top)
    lateinit var topDivider: View
}
