/*
 * ButterKnife binding for a plain item view holder: it sets the icon image, title and description
 * text fields from the item view, and unbind nulls them. Unbinding a second time throws.
 */
package ch.melrivel.payment.ui.activities.twintmore.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class MelrivelMoreItemViewHolder_ViewBinding implements Unbinder {
    private MelrivelMoreItemViewHolder target;

    public MelrivelMoreItemViewHolder_ViewBinding(MelrivelMoreItemViewHolder target, View source) {
        this.target = target;

        // Required lookup: the id must exist and be an ImageView, otherwise construction throws.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        MelrivelMoreItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a later unbind call fail at the null check.
        this.target = null;

        target.imageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
    }
}
