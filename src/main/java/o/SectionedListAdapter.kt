/*
 * Shows a list with one section header on top. Every submitted list is copied with a header item
 * inserted at position 0. Headers are built as SectionTitle views, and content rows come from the
 * subclass's createContentViewHolder. Submitting [a, b] displays [header, a, b].
 */
package o

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle

abstract class SectionedListAdapter<T>(
    private val streetViewSource: StreetViewSource<T>,
) : ListAdapter<SectionedItemViewHolder.ListItem<T>, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SectionedItemViewHolder.ListItem<T>>() {
        /**
         * Identity is full equality, so an item whose contents change is treated as removed and
         * reinserted, not updated in place.
         */
        override fun areItemsTheSame(oldItem: SectionedItemViewHolder.ListItem<T>, newItem: SectionedItemViewHolder.ListItem<T>): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SectionedItemViewHolder.ListItem<T>, newItem: SectionedItemViewHolder.ListItem<T>): Boolean {
            return oldItem == newItem
        }
    }
) {

    // View type 0 is the section header, 1 is a content item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> SectionedItemViewHolder.HeaderViewHolder(
                SectionTitle(parent.context)
            )
            1 -> createContentViewHolder(parent, streetViewSource)

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders get the subclass's headerViewType() value as their description. Every
        // other holder is cast to SectionedItemViewHolder<T> and bound to the item at that
        // position.
        when (holder) {
            is SectionedItemViewHolder.HeaderViewHolder -> holder.sectionTitle.setHeaderDescription(headerViewType())
            else -> (holder as SectionedItemViewHolder<T>).bind(getItem(position).item as T)
        }
    }

    // The stored viewType must be 0 or 1, otherwise onCreateViewHolder throws.
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    override fun submitList(list: MutableList<SectionedItemViewHolder.ListItem<T>>?) {
        // The header goes into a copy: the list passed in is left as it is.
        super.submitList(list?.toMutableList()?.apply { add(0, SectionedItemViewHolder.ListItem(0, null)) })
    }

    // Makes the same header copy as the overload above, and commitCallback runs once the diffed
    // list is committed. A null list clears the adapter, header included.
    override fun submitList(list: MutableList<SectionedItemViewHolder.ListItem<T>>?, commitCallback: Runnable?) {
        super.submitList(list?.toMutableList()?.apply { add(0, SectionedItemViewHolder.ListItem(0, null)) }, commitCallback)
    }

    protected abstract fun headerViewType(): Int

    protected abstract fun createContentViewHolder(
        parent: ViewGroup,
        streetViewSource: StreetViewSource<T>?,
    ): SectionedItemViewHolder<T>
}
