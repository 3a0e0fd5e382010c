/*
 * Fills the gif browser fragment's view fields from a root view and clears them again on unbind.
 * The constructor first lets the AsyncContentLoaderFragment binding set the inherited fields, then
 * looks up four required views by id and type. Butter Knife's lookup throws if a view is absent or
 * of the wrong class. Unbind nulls these fields before delegating to the parent, the reverse of
 * the binding order.
 */
package ch.melrivel.payment.ui.activities.p2p.gifbrowser;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class GifBrowserFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the bindings as
   * cleared.
   */
  private GifBrowserFragment target;

  public GifBrowserFragment_ViewBinding(GifBrowserFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.noGifsTextView = Utils.findRequiredViewAsType(source, R.id.noGifs_textView, "field 'noGifsTextView'", TextView.class);
    target.loadMoreProgressIndicator = Utils.findRequiredViewAsType(source, R.id.loadMore_progressIndicator, "field 'loadMoreProgressIndicator'", CircularProgressIndicator.class);
  }

  @Override
  public void unbind() {
    GifBrowserFragment target = this.target;
    // A second unbind fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.noGifsTextView = null;
    target.loadMoreProgressIndicator = null;

    super.unbind();
  }
}
