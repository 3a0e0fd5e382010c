/*
 * Compares the presenter's current items with a new list for DiffUtil. Items match by id, and
 * their contents count as unchanged only when both stamp counts are known and equal. The
 * presenter's list must still hold the old items while the diff is computed.
 */
package o

import androidx.recyclerview.widget.DiffUtil
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem

internal class WalletItemDiffCallback(private val presenter: StampCardListPresenter, private val newList: List<WalletItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return presenter.items.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = presenter.items[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem != null && newItem != null && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = presenter.items[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem == null || newItem == null) {
            return false
        }

        val oldStampCount = StampCardListPresenter.stampCount(oldItem)
        val newStampCount = StampCardListPresenter.stampCount(newItem)

        // A null stamp count on either side counts as changed. For example, old 3 and new 3 are
        // equal, but old null and new null are redrawn.
        return oldStampCount != null && newStampCount != null && oldStampCount == newStampCount
    }
}
