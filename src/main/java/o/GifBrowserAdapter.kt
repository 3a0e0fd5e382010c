/*
 * Shows GIF search results in a RecyclerView, with DiffUtil comparing submitted lists.
 * onCreateViewHolder gives each holder the downloader, the image loader, an object from the
 * factory and the adapter-wide coroutine scope. onBindViewHolder resets the view, starts the fetch
 * and sizes the image for a two-column grid. downloader must be set before any holder is created.
 * Coroutine work is cancelled per holder on recycle and all at once on detach.
 */
package o

import android.view.LayoutInflater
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class GifBrowserAdapter(
    private val viewHolderFactory: GifViewHolderFactory,
    private val imageLoader: (String, String) -> GifSelection
) : ListAdapter<GifSearchResult, GifViewHolder>(object : DiffUtil.ItemCallback<GifSearchResult>() {
    override fun areContentsTheSame(oldItem: GifSearchResult,
                                    newItem: GifSearchResult): Boolean {
        return oldItem == newItem
    }
    /**
     * Equality also decides identity, so an item with any changed field counts as removed and
     * reinserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: GifSearchResult,
                                 newItem: GifSearchResult): Boolean {
        return oldItem == newItem
    }
}) {

    // Read once per holder in onCreateViewHolder, so changing it later only affects holders
    // created afterwards.
    var downloader: (suspend (String) -> File)? = null

    // SupervisorJob keeps one failed child coroutine from cancelling the rest.
    private val adapterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        val item = getItem(position)
        // Each bound item gets its own scope, a child of the holder's parent scope
        holder.job = CoroutineScope(Dispatchers.Main + SupervisorJob(holder.parentScope.coroutineContext[Job]!!))
        holder.result = item
        // Clearing the old drawable and listener stops a recycled view from showing or reacting
        // for its previous item.
        holder.gifImageView.setImageDrawable(null)
        holder.gifImageView.setOnClickListener(null)

        holder.imageCallback.bind(holder.gifImageView)

        holder.fetchImage(item)

        val height = item.height
        val width = item.width

        // Two columns across the screen width; the item height keeps the GIF's aspect ratio
        val resources = holder.itemView.context.resources
        // Example: a 1080 px screen with 24 px spacing gives 1056, so each column is 528 px; a
        // 400x200 GIF has ratio 2.0 and gets height 264.
        val totalWidth = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.gif_browser_grid_spacing) * 1.0f
        val columnWidth = totalWidth / 2

        val aspectRatio = width / (height * 1.0f)
        val correctHeight = (columnWidth / aspectRatio).toInt()
        holder.gifImageView.layoutParams.height = correctHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.list_item_gif_browser, parent, false)
        val d = downloader ?: throw IllegalArgumentException("You must first initialise the downloader before providing data")
        return GifViewHolder(d, viewHolderFactory.create(itemView), imageLoader, itemView, adapterScope)
    }

    override fun onViewRecycled(holder: GifViewHolder) {
        // Stops the scope made for this holder's last bind before the view is reused.
        holder.job?.cancel()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancellation is final, so coroutines started in this scope afterwards will not run.
        adapterScope.cancel()
    }

}
