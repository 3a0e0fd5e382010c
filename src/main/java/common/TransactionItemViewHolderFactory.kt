package common

import android.content.Context
import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import ch.melrivel.payment.ui.components.BaseViewHolder
import javax.inject.Inject

/**
 * Builds the transaction rows of the home screen's transaction section (home/TransactionHomeSection).
 */
class TransactionItemViewHolderFactory @Inject constructor() {

    /**
     * The last transaction's row, as the history shows it. The history's row holders
     * (TransactionListItemViewHolder, TransactionListGroupViewHolder) are out of the build, so no
     * row is made: the written home shows its newest transactions itself.
     */
    fun create(type: ItemType, context: Context, inList: Boolean): BaseViewHolder =
        throw UnsupportedOperationException("No history row holder for $type in the build")
}
