package o

import android.view.View
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase

/**
 * Selects item on click and notifies the listener, with the new item passed first and the old one
 * second.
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
            holder.selectionChangedListener?.onSelectionChanged(item, current)
        }
    }
}
