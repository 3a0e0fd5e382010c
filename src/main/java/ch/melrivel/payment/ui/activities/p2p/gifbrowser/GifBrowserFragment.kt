/*
 * Shows a searchable two-column staggered grid of GIF search results and hands the chosen GIF back
 * to the hosting activity. Text from the search view becomes a debounced flow that resets paging
 * and asks the presenter to search, and the presenter pushes results back through showGifs. After
 * each list is applied, and on every scroll, checkLoadMore asks the presenter for the next page
 * once the last item is fully visible. Picking a GIF sets the activity result to its id and path
 * and then finishes the activity.
 */
package ch.melrivel.payment.ui.activities.p2p.gifbrowser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.scheme.sdk.model.GifSearchResult
import com.google.android.material.progressindicator.CircularProgressIndicator
import common.GifAdapter
import common.GifBrowser
import app.StaggeredGridSpacingDecoration as GridSpacingDecoration
import o.ImageLoaderFactory
import o.ContentLayout
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContentLayout(R.layout.fragment_gif_browser)
internal class GifBrowserFragment : AsyncContentLoaderFragment<GifBrowser.Presenter>(), GifBrowser.View {

    /**
     * Stays null until initViews runs, so showGifs and setOnGifSelected do nothing before that.
     */
    private var adapter: GifAdapter? = null

    @BindView(R.id.searchView)
    lateinit var searchView: SearchView

    @BindView(R.id.noGifs_textView)
    lateinit var noGifsTextView: TextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.loadMore_progressIndicator)
    lateinit var loadMoreProgressIndicator: CircularProgressIndicator

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    /**
     * Position of the last item that triggered a page request; null means no request since the
     * latest search.
     */
    private var lastLoadedPosition: Int? = null

    private val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
        // GAP_HANDLING_NONE keeps the layout manager from moving items between spans to fill gaps.
        gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
    }

    // Requests the next page once the last item is fully visible, at most once per position.
    private fun checkLoadMore() {
        val totalItemCount = layoutManager.itemCount
        // Passing null makes the layout manager allocate a new array with one entry per span, so
        // two entries here.
        val lastVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null)

        for (lastVisibleItemPosition in lastVisibleItemPositions) {
            // With 20 items, a span reporting 19 requests a page once; later scrolls still at 19
            // are ignored until a longer list makes 39 the new end.
            if (lastVisibleItemPosition == totalItemCount - 1 &&
                (lastLoadedPosition == null || lastVisibleItemPosition != lastLoadedPosition)
            ) {
                lastLoadedPosition = lastVisibleItemPosition
                loadMoreProgressIndicator.visibility = View.VISIBLE
                presenter.loadMore()
            }
        }
    }

    override fun showGifs(gifs: List<GifSearchResult>) {
        if (gifs.isNotEmpty()) {
            noGifsTextView.visibility = View.GONE
        } else {
            noGifsTextView.visibility = View.VISIBLE
        }
        loadMoreProgressIndicator.visibility = View.GONE
        // Checking in the commit callback lets a page too short to scroll still request the next
        // one.
        adapter?.submitList(gifs) { checkLoadMore() }
    }

    override fun setOnGifSelected(listener: suspend (String) -> File) {
        adapter?.onItemClick = listener
    }

    override fun initViews() {
        // The callback receives the GIF id and file path; the extra keys must match what the
        // caller reads.
        adapter = GifAdapter(imageLoaderFactory) { gifId, gifPath ->
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("INTENT_EXTRA_SELECTED_GIF_ID", gifId)
                    putExtra("INTENT_EXTRA_SELECTED_GIF_PATH", gifPath)
                }
            )
            activity?.finish()
        }
        recyclerView.adapter = adapter
        // getDimension gives pixels as a float; toInt truncates it.
        val gridSpacing = resources.getDimension(R.dimen.gif_browser_grid_spacing).toInt()
        recyclerView.addItemDecoration(GridSpacingDecoration(gridSpacing))
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(ScrollListener(this))

        // Typing "cat" quickly reaches the presenter once, as "cat", after 800 ms without change;
        // launchIn ties collection to the fragment lifecycle.
        searchView.searchFlow()
            .debounce(800L)
            .onEach {
                // Reset so the new list can trigger paging even at the same end position as
                // before.
                lastLoadedPosition = null
                presenter.search(it)
            }
            .launchIn(lifecycleScope)
    }

    // Emits every query text change and submit of the search view until the flow is closed.
    private fun SearchView.searchFlow(): Flow<String> = callbackFlow {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit and change can both send the same text, and debounce merges them when
                // they come within 800 ms; trySend drops a value instead of suspending.
                query?.let { trySend(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { trySend(it) }
                return true
            }
        })
        awaitClose {
            // Avoids touching an unbound lateinit view when the flow is closed.
            if (this@GifBrowserFragment::searchView.isInitialized) {
                searchView.setOnQueryTextListener(null)
            }
        }
    }

    /**
     * Calls the fragment's check on every scroll event, whatever the dx and dy.
     */
    private class ScrollListener(private val fragment: GifBrowserFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            fragment.checkLoadMore()
        }
    }
}
