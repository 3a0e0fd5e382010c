package o

import android.view.View
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase

/**
 * Selects item on click (its radio checked, the previous one's cleared) and notifies the listener
 * with the old item and the new one, in the order FundingRadioViewBase.SelectionChangedListener names them.
 */
class FundingItemClickListener(
    private val holder: FundingRadioViewBase<Any>,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = holder.selectedItem
        // Reference comparison; clicking the selected item does nothing and sends no notification.
        if (current !== item) {
            holder.setSelectedItem(item)
            holder.selectionChangedListener?.onSelectionChanged(current, item)
        }
    }
}
