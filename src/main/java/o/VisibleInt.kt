/*
 * Creates and binds the view holders of a transaction history list, one holder kind for each
 * ItemType. createViewHolder inflates the layout for a type and wraps it in the matching holder.
 * Entry and group holders also receive the injected currency provider, date filter and shop
 * source. The static bindViewHolder fills a holder with an item and must be given the same type
 * that created the holder, because it casts both the holder and the item to that type's classes.
 * Footer holders are plain BaseViewHolders that bindViewHolder leaves untouched.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListGroupViewHolder
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListHeaderViewHolder
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListItemViewHolder
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionListSectionViewHolder
import ch.melrivel.payment.ui.components.BaseViewHolder
import javax.inject.Inject

class VisibleInt @Inject constructor(
    private val paymentCurrencyIsoProvider: PaymentCurrencyIsoProvider,
    private val dateFilter: DateFilter,
    private val shopSource: ShopSource
) {

    /**
     * Returns a new holder for itemType, and only group holders receive groupEnabled. Views are
     * inflated with attachToRoot false, so parent, which may be null, only supplies layout
     * parameters.
     */
    fun createViewHolder(
        itemType: ItemType,
        context: Context,
        groupEnabled: Boolean = true,
        parent: ViewGroup? = null
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (itemType) {
            // Entry and group holders get the injected collaborators they need to bind themselves,
            // while header and section holders get only their view.
            ItemType.ENTRY -> {
                TransactionListItemViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_item,
                        parent,
                        false
                    ),
                    dateFilter,
                    paymentCurrencyIsoProvider,
                    shopSource
                )
            }

            ItemType.HEADER -> {
                TransactionListHeaderViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_header,
                        parent,
                        false
                    )
                )
            }

            ItemType.SECTION -> {
                TransactionListSectionViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_section,
                        parent,
                        false
                    )
                )
            }

            ItemType.GROUP -> {
                TransactionListGroupViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_group,
                        parent,
                        false
                    ),
                    dateFilter,
                    paymentCurrencyIsoProvider,
                    shopSource,
                    groupEnabled
                )
            }

            // Both footers are plain BaseViewHolders that differ only in the layout they inflate.
            ItemType.FOOTER_SPINNER -> {
                val viewHolder = BaseViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_progress_footer,
                        parent,
                        false
                    )
                )

                viewHolder
            }

            ItemType.FOOTER_END_OF_HISTORY -> {
                val viewHolder = BaseViewHolder(
                    inflater.inflate(
                        R.layout.transaction_history_end_footer,
                        parent,
                        false
                    )
                )

                viewHolder
            }
        }
    }

    companion object {

        /**
         * Fills holder for the given type. A holder created for another type makes the cast throw
         * ClassCastException. Item may be null only for the header and footer types, because every
         * other branch asserts it is non-null.
         */
        @JvmStatic
        fun bindViewHolder(
            holder: BaseViewHolder,
            type: ItemType,
            item: TransactionListItem?,
            closeActivityOnBackNavigation: Boolean,
            showHelpTooltip: Boolean,
            currentSortOrder: TransactionSortOrder
        ) {
            when (type) {
                ItemType.HEADER -> {
                    (holder as TransactionListHeaderViewHolder).apply {
                        header.text = ("!UNSUPPORTED CASE $type!")
                    }
                }

                ItemType.SECTION -> {
                    (holder as TransactionListSectionViewHolder).apply {
                        // A null item throws NullPointerException here, before the cast to
                        // TransactionSectionItem.
                        item!!
                        val section = item as TransactionSectionItem
                        // INVISIBLE hides the divider above the first adapter row but keeps its
                        // space, so the list does not start with a line.
                        topDivider.visibility =
                            if (holder.adapterPosition == 0) View.INVISIBLE else View.VISIBLE
                        titleTextView.text = section.title
                    }
                }

                // Entry binding passes on all three flags together with the sort order.
                ItemType.ENTRY -> {
                    (holder as TransactionListItemViewHolder).apply {
                        item!!
                        bind(
                            item as TransactionEntryItem,
                            closeActivityOnBackNavigation,
                            showHelpTooltip,
                            currentSortOrder
                        )
                    }
                }

                // Group binding leaves out closeActivityOnBackNavigation, and groupEnabled was
                // already fixed when the holder was created.
                ItemType.GROUP -> {
                    (holder as TransactionListGroupViewHolder).apply {
                        item!!
                        bind(item as TransactionGroupItem, showHelpTooltip, currentSortOrder)
                    }
                }
                else -> {}
            }
        }
    }
}
