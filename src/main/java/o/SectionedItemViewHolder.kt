package o

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle

/** A holder of a sectioned list's content rows: it binds its item. */
abstract class SectionedItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)

    /** A row of the list: its view type (0 the section header, 1 content) and its item. */
    data class ListItem<T>(val viewType: Int, val item: T?)

    /** The section header's holder. */
    class HeaderViewHolder(val sectionTitle: SectionTitle) : RecyclerView.ViewHolder(sectionTitle)
}

/** What a sectioned list's content rows take their street view from. */
interface StreetViewSource<T>
