package common

import android.view.View
import ch.melrivel.payment.ui.components.BaseViewHolder

/**
 * A list row showing one item; a tap on the row hands the item last bound to its [ItemViewState].
 */
abstract class ItemViewHolder(view: View, private val state: ItemViewState<*>) : BaseViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: Any) {
        itemView.setOnClickListener { (state as ItemViewState<Any>).onItemTapped(item) }
    }
}
