/*
 * Shows one GIF search result in a grid cell: binding it starts a coroutine that fetches the media
 * file, hands it to the image loader and, once the image is shown, makes the cell clickable. Each
 * bind creates a fresh child scope of the shared scope, and recycle cancels it, so bind must run
 * before recycle. A media-id check after the fetch keeps a late result from a previous item off
 * the current one. Any failure other than cancellation shows the error drawable.
 */
package ch.melrivel.payment.ui.activities.p2p.gifbrowser.list

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.scheme.sdk.model.GifSearchResult
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import o.GifItemClickListener as GifClickListener
import o.GifSelectedCallback
import o.ImageLoader
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class GifViewHolder internal constructor(
    private val fetchFile: suspend (String) -> File,
    private val imageLoader: ImageLoader,
    private val onSelect: (String, String) -> Unit,
    view: View,
    private val scope: CoroutineScope
) : BaseViewHolder(view) {

    @BindView(R.id.gifImageView)
    internal lateinit var gifImageView: ImageView

    private var gifSearchResult: GifSearchResult? = null
    /**
     * Replaced on every bind. Because it is lateinit, calling recycle before any bind throws.
     */
    private lateinit var loadingScope: CoroutineScope

    fun bind(gifSearchResult: GifSearchResult) {
        this.gifSearchResult = gifSearchResult
        // The SupervisorJob is a child of the outer scope's Job. Cancelling the outer scope stops
        // these loads, but cancelling this scope leaves the outer scope and other holders
        // untouched.
        loadingScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
        fetchImage(gifSearchResult)
    }

    fun recycle() {
        gifSearchResult = null
        gifImageView.setImageDrawable(null)
        gifImageView.setOnClickListener(null)
        // Stops an in-flight fetch so its result cannot reach a view that is being reused.
        loadingScope.cancel()
    }

    private fun fetchImage(gifSearchResult: GifSearchResult) {
        // UNDISPATCHED runs the body at once on the calling thread up to its first suspension, so
        // a fetch that does not suspend starts the image load inside bind.
        loadingScope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                val mediaId = gifSearchResult.gifMediaId
                val file = fetchFile(mediaId)
                // The holder may have been rebound to another item while the file was loading
                if (mediaId == this@GifViewHolder.gifSearchResult?.gifMediaId) {
                    imageLoader.load(Uri.fromFile(file), gifImageView, object : ImageLoader.Callback {
                        override fun onSuccess(image: Drawable) {
                            // The click listener is attached only after a successful display, so
                            // cells that failed or are still loading stay unclickable.
                            gifImageView.setOnClickListener(GifClickListener(
                                this@GifViewHolder,
                                gifSearchResult,
                                file
                            ))
                        }

                        override fun onError(t: Throwable?) {
                            gifImageView.setImageResource(ch.melrivel.payment.R.drawable.ic_image_error)
                        }
                    })
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation from recycle ends the coroutine instead of falling into
                // the error branches below.
                throw e
            } catch (e: BackendModuleError) {
                gifImageView.setImageResource(ch.melrivel.payment.R.drawable.ic_image_error)
            } catch (e: Exception) {
                gifImageView.setImageResource(ch.melrivel.payment.R.drawable.ic_image_error)
            }
        }
    }

    companion object {
        /** The selection callback of [holder], for its click listener. */
        @JvmStatic
        fun callbackOf(holder: GifViewHolder) = GifSelectedCallback { id, path -> holder.onSelect(id, path) }
    }
}
