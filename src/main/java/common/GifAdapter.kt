package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.gifbrowser.list.GifViewHolder
import ch.melrivel.scheme.sdk.model.GifSearchResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import o.ImageLoaderFactory

/**
 * The GIF grid of the GIF browser: each cell fetches its GIF's file through [onItemClick] and shows
 * it; tapping a loaded GIF reports its id and file path to [onSelect].
 */
internal class GifAdapter(
    private val imageLoaderFactory: ImageLoaderFactory,
    private val onSelect: (String, String) -> Unit,
) : ListAdapter<GifSearchResult, GifViewHolder>(object : DiffUtil.ItemCallback<GifSearchResult>() {
    override fun areItemsTheSame(oldItem: GifSearchResult, newItem: GifSearchResult): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GifSearchResult, newItem: GifSearchResult): Boolean =
        oldItem.gifMediaId == newItem.gifMediaId
}) {

    /** Set by the presenter (setOnGifSelected) before the first list is shown. */
    var onItemClick: (suspend (String) -> File)? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_gif_browser, parent, false)
        val fetch = onItemClick ?: throw IllegalStateException("No GIF file fetcher set before showing GIFs")
        return GifViewHolder(fetch, imageLoaderFactory.imageLoaderFor(itemView), onSelect, itemView, scope)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: GifViewHolder) {
        holder.recycle()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The list leaves the window when the screen goes; the cells' fetches end with it.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                scope.coroutineContext.cancelChildren()
            }
        })
    }
}
