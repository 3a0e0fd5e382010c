/*
 * ButterKnife binding for a featured item view holder. It sets eight fields from the item view:
 * title, description, promo container and text, feature type label, icon, close button and card.
 * unbind nulls all eight once, and a later unbind call throws.
 */
package ch.melrivel.payment.ui.activities.twintmore.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class MelrivelMoreFeaturedItemViewHolder_ViewBinding implements Unbinder {
    private MelrivelMoreFeaturedItemViewHolder target;

    public MelrivelMoreFeaturedItemViewHolder_ViewBinding(MelrivelMoreFeaturedItemViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'descriptionTextView'", TextView.class);
        // The promo container is bound as a plain ViewGroup, so any layout container type fits
        // here.
        target.promoTextContainer = Utils.findRequiredViewAsType(source, R.id.promoTextContainer, "field 'promoTextContainer'", ViewGroup.class);
        target.promoTextView = Utils.findRequiredViewAsType(source, R.id.promoText_textView, "field 'promoTextView'", TextView.class);
        target.featuredTypeTextView = Utils.findRequiredViewAsType(source, R.id.feature_type_textView, "field 'featuredTypeTextView'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'icon'", ImageView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_imageView, "field 'closeButton'", ImageView.class);
        // Bound with the untyped lookup, so the field holds a View and no type check is made; the
        // id must still be present.
        target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    }

    @Override
    public final void unbind() {
        MelrivelMoreFeaturedItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing fields makes a repeated unbind throw.
        this.target = null;

        target.titleTextView = null;
        target.descriptionTextView = null;
        target.promoTextContainer = null;
        target.promoTextView = null;
        target.featuredTypeTextView = null;
        target.icon = null;
        target.closeButton = null;
        target.cardView = null;
    }
}
