/*
 * ButterKnife binding for MelrivelMoreFragment. The constructor first lets the async content
 * loader base bind its own views, then sets the fragment's two item lists, the favorites list with
 * its empty-state info text, the featured list and the featured section title. unbind reverses
 * this: it drops its reference to the fragment, nulls those five fields and only then hands over
 * to the base unbind. A binding instance can be unbound once; after that the target reference is
 * gone and further calls throw.
 */
package ch.melrivel.payment.ui.activities.twintmore.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle;

public final class MelrivelMoreFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
    private MelrivelMoreFragment target;

    public MelrivelMoreFragment_ViewBinding(MelrivelMoreFragment target, View source) {
        // Base-class fields are bound before this class's fields.
        super(target, source);

        this.target = target;

        // Every lookup here is required, so a layout lacking any of these ids, or holding a view
        // of another type, fails at construction.
        target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemsRecyclerView, "field 'itemsRecyclerView'", RecyclerView.class);
        target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
        target.favoritesNotAddedInfoTextView = Utils.findRequiredViewAsType(source, R.id.favoritesNotAddedInfo, "field 'favoritesNotAddedInfoTextView'", TextView.class);
        target.featuredRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuredRecyclerView, "field 'featuredRecyclerView'", RecyclerView.class);
        target.featuredSectionTitle = Utils.findRequiredViewAsType(source, R.id.featuredSectionTitle, "field 'featuredSectionTitle'", SectionTitle.class);
    }

    @Override
    public final void unbind() {
        MelrivelMoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before clearing fields makes a repeated unbind throw instead of
        // clearing twice.
        this.target = null;

        target.itemsRecyclerView = null;
        target.favoritesRecyclerView = null;
        target.favoritesNotAddedInfoTextView = null;
        target.featuredRecyclerView = null;
        target.featuredSectionTitle = null;

        // The base unbind runs after this class's fields are cleared, mirroring the constructor
        // order in reverse.
        super.unbind();
    }
}
