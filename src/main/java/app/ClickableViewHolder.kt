/*
 * Makes the whole item view clickable and passes the bound item to the listener on tap.
 */
package app

import android.view.View
import ch.melrivel.payment.ui.components.BaseViewHolder

abstract class ClickableViewHolder<T : Any>(
    view: View,
    private val listener: ItemClickListener<T>,
) : BaseViewHolder(view) {

    /**
     * Each call replaces the previous click listener on the view.
     */
    open fun bindClickListener(item: T) = with(itemView) {
        isClickable = true
        setOnClickListener { listener.onItemClick(item) }
    }
}
