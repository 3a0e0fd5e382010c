/*
 * Renders one grouped entry of the transaction history list and expands or collapses it in place.
 * bind draws the summary row (chevron angle, state label, amount, optional total, color, title,
 * split icon) from a TransactionGroupListItem. onTransactionClick toggles the group by inflating
 * one TransactionListItemViewHolder row per entry into entriesInThisGroup, or by clearing them.
 * The open or closed state lives in item.isExpanded, so it stays with the list item rather than
 * the reusable holder. recycle clears any inflated child rows.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import ch.melrivel.payment.R
import common.AmountFormatter
import common.DateFormatter
import common.ExpandListener
import common.SingleTransactionListItem
import common.TransactionClickListener
import common.TransactionColorPicker
import common.TransactionGroup
import common.TransactionGroupListItem
import common.UnhideListener
import common.getMerchantName
import common.groupAmount
import common.isPending
import common.isSuccessful

/**
 * showsTotal decides whether bind shows the group's total-amount line or hides it.
 */
internal class TransactionListGroupViewHolder(
        itemView: View?,
        private val clickListener: TransactionClickListener,
        private val onUnhide: UnhideListener,
        private val expandListener: ExpandListener,
        private val showsTotal: Boolean
) : TransactionListItemViewHolderBase<TransactionGroupListItem>(itemView) {

    @BindView(value = [R.id.entriesInThisGroup])
    lateinit var entriesInThisGroup: LinearLayout

    @BindView(value = [R.id.transaction_history_collapse])
    lateinit var collapseChevron: ImageView

    @BindView(value = [R.id.transaction_history_total_amount])
    lateinit var totalAmountView: TextView

    fun bind(item: TransactionGroupListItem, isNextItemHeader: Boolean, colorPicker: TransactionColorPicker) {
        // Runs first so that the group-specific settings below override the shared row setup.
        bindCommon(item, isNextItemHeader, colorPicker)

        if (item.isExpanded) {
            // Shows the attachment icon when any entry of the group has an attachment
            if (item.parentGroup.entries.any { transaction -> transaction.hasAttachment == true }) {
                transactionIcon.visibility = View.VISIBLE
                transactionIcon.setImageResource(R.drawable.tw_transaction_ico_attachment)
            }
        } else {
            // The collapsed look reuses the rotation that onTransactionClick plays when
            // collapsing, with zero duration so no motion is seen.
            val context = collapseChevron.context
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise_90)
            animation.duration = 0

            collapseChevron.startAnimation(animation)
            stateView.visibility = View.GONE

            transactionIcon.visibility = View.INVISIBLE
        }

        setStateVisibility(item.isExpanded, item.isRequestTransaction)
        resetStyle()
        amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))

        val group = item.parentGroup
        // Precondition: the group must have a summary, or the !! throws a NullPointerException.
        val summary = group.summary!!
        // The "+" sign is always prefixed, whatever the sign of groupAmount.
        amountView.text = "+${AmountFormatter.format(group.groupAmount)}"
        timestamp.text = DateFormatter.formatDateTime(summary.dateTime)

        // Read before the showsTotal check, so a null totalAmount throws even when the total line
        // is hidden.
        val sum = summary.totalAmount!!
        if (showsTotal) {
            totalAmountView.visibility = View.VISIBLE
            val amountText = totalAmountView.resources
                    .getString(R.string.pkapp_transactionOverviewP2Psplit_text_totalAmount)
            // The localized template receives the formatted total as its single format argument.
            totalAmountView.text = String.format(amountText, AmountFormatter.format(sum))
        } else {
            totalAmountView.visibility = View.GONE
        }

        amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_grey_2))
        // Success is checked first, so a group that is both successful and pending gets the
        // success color. If neither applies, the grey set above stays.
        when {
            group.isSuccessful -> amountView.setTextColor(ContextCompat.getColor(itemView.context, R.color.successTextColor))
            group.isPending -> applyPendingStyle()
        }

        displayTitle(group)

        // An entry counts as partial if either split or split_users_status is non-null, and then
        // the split icon is shown.
        val hasPartialTransaction = item.parentGroup.entries.any { entry -> entry.split != null || entry.split_users_status != null }
        if (hasPartialTransaction) {
            bnplIcon.visibility = View.VISIBLE
        }
    }

    override fun recycle() {
        super.recycle()

        // A reused holder would otherwise still show the previous group's child rows.
        entriesInThisGroup.removeAllViews()
    }

    private fun displayTitle(transactionGroup: TransactionGroup) {
        // first() throws on an empty group, so every group must have at least one entry.
        var title: String? = transactionGroup.entries.first().groupTitle
        // Falls back to the joined names of all entries when the group has no title
        if (title.isNullOrBlank()) {
            // For example, entries named A and B give the title "A, B".
            title = transactionGroup.entries
                    .joinToString(separator = ", ") { transaction -> transaction.getMerchantName(onUnhide, transaction.nameDetails) }
        }
        merchantName.text = title
    }

    /**
     * All branches read the pre-toggle isExpanded. For a collapsed item (false), the chevron turns
     * counter-clockwise, the state label is evaluated as expanded, child rows are inflated, and
     * then the flag becomes true.
     */
    fun onTransactionClick(item: TransactionGroupListItem, colorPicker: TransactionColorPicker) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(entriesInThisGroup.context)
        val animation: Animation = if (item.isExpanded) {
            AnimationUtils.loadAnimation(collapseChevron.context, R.anim.rotate_clockwise_90)
        } else {
            AnimationUtils.loadAnimation(collapseChevron.context, R.anim.rotate_counter_clockwise_90)
        }

        collapseChevron.startAnimation(animation)
        setStateVisibility(!item.isExpanded, item.isRequestTransaction)
        if (!item.isExpanded) {
            item.parentGroup.entries.forEachIndexed { index, transaction ->
                val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The parent is passed only for layout inflation. attachToRoot is false because
                // addView attaches the row explicitly below.
                val rowView = layoutInflater.inflate(
                        R.layout.transaction_history_item,
                        entriesInThisGroup,
                        false
                )

                val viewHolder = TransactionListItemViewHolder(
                        rowView,
                        clickListener,
                        onUnhide,
                        expandListener
                )

                entriesInThisGroup.addView(rowView, layoutParams)
                // The third argument is true only for the final entry, for example index 2 of 3
                // entries.
                viewHolder.bind(SingleTransactionListItem(transaction), false, index == item.parentGroup.entries.size - 1, colorPicker)
            }
        } else {
            entriesInThisGroup.removeAllViews()
        }
        // Flipped last so that every step above works from the old state.
        item.isExpanded = !item.isExpanded
    }

    /**
     * The open-request label appears only when the row is expanded and is a request transaction.
     * Every other case hides it.
     */
    private fun setStateVisibility(expandStatus: Boolean, isRequestTransaction: Boolean) {
        when {
            !expandStatus -> {
                stateView.visibility = View.GONE
            }
            // The open-request label is set and the row is made visible.
            isRequestTransaction -> {
                stateView.visibility = View.VISIBLE
                stateView.setText(R.string.pkapp_transactionOverviewP2Psplit_text_openRequest)
                stateView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melrivel_black))
            }
            else -> {
                stateView.visibility = View.GONE
            }
        }
    }
}
