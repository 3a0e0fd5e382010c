/*
 * Supplies MelrivelMoreListItem entries to a RecyclerView through ListAdapter, which diffs each
 * submitted list with the callback below. Every row is a MelrivelMoreItemViewHolder built from one
 * inflated layout and given the click callback and both helper objects. Binding casts the holder
 * to pass it the item.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreItemViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem

class MoreListAdapter(
  private val displayConfig: ImageLoaderFactory,
  private val actionHandler: IconUrlResolver,
  private val onItemClick: (MelrivelMoreListItem) -> Unit
) : ListAdapter<MelrivelMoreListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MelrivelMoreListItem>() {
  override fun areItemsTheSame(
    oldItem: MelrivelMoreListItem,
    newItem: MelrivelMoreListItem
  ): Boolean {
    // Items with the same messageTypeId count as one entry, so a changed item keeps its row and is
    // reported as a content change instead of a remove plus an insert.
    return oldItem.messageTypeId == newItem.messageTypeId
  }

  override fun areContentsTheSame(
    oldItem: MelrivelMoreListItem,
    newItem: MelrivelMoreListItem
  ): Boolean {
    // This uses equals, so a row is rebound only when the new item is not equal to the old one.
    return oldItem == newItem
  }

}) {
  // All entries share a single layout.
  override fun getItemViewType(position: Int): Int {
    return 0
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Inflating with attachToRoot false leaves the RecyclerView to attach the view itself.
    return MelrivelMoreItemViewHolder(
        onItemClick,
        displayConfig,
        actionHandler,
        LayoutInflater.from(parent.context).inflate(R.layout.melrivel_more_list_item, parent, false)
    )
  }

  // The cast to BaseItemViewHolder holds only if MelrivelMoreItemViewHolder extends it and every list
  // item is a MelrivelMoreBaseItem; otherwise binding throws ClassCastException.
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {

    (holder as BaseItemViewHolder<MelrivelMoreBaseItem>).bind(getItem(position) as MelrivelMoreBaseItem)

  }
}
