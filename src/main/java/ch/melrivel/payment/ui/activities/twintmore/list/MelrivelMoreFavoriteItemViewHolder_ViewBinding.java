/*
 * ButterKnife binding for a favorite item view holder: it sets the card, icon image and title text
 * fields from the item view, and unbind nulls them. There is no base binding, so the holder's
 * fields are the whole state.
 */
package ch.melrivel.payment.ui.activities.twintmore.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class MelrivelMoreFavoriteItemViewHolder_ViewBinding implements Unbinder {
    private MelrivelMoreFavoriteItemViewHolder target;

    public MelrivelMoreFavoriteItemViewHolder_ViewBinding(MelrivelMoreFavoriteItemViewHolder target, View source) {
        this.target = target;

        // Required lookup: a missing id, or a view that is not a CardView, throws here.
        target.iconCard = Utils.findRequiredViewAsType(source, R.id.icon_card, "field 'iconCard'", CardView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        MelrivelMoreFavoriteItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind hit the exception above.
        this.target = null;

        target.iconCard = null;
        target.imageView = null;
        target.titleTextView = null;
    }
}
