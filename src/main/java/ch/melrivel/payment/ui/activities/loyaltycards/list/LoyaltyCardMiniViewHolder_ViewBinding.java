/*
 * Looks up the title, logo and inactive overlay of LoyaltyCardMiniViewHolder by id and clears them
 * again on unbind. The overlay uses findRequiredView with no type check because it is declared as
 * a plain View, while the other two are checked as TextView and ImageView. root, imageLoader and
 * loyaltyService are not touched here; the holder's constructor sets them.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class LoyaltyCardMiniViewHolder_ViewBinding implements Unbinder {
    private LoyaltyCardMiniViewHolder target;

    public LoyaltyCardMiniViewHolder_ViewBinding(LoyaltyCardMiniViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.loyaltyCardName, "field 'titleTextView'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.loyaltyCardLogo, "field 'logo'", ImageView.class);
        target.inactiveLoyaltyOverlay = Utils.findRequiredView(source, R.id.inactiveLoyaltyOverlay, "field 'inactiveLoyaltyOverlay'");
    }

    @Override
    public void unbind() {
        LoyaltyCardMiniViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of clearing the fields twice.
        this.target = null;

        target.titleTextView = null;
        target.logo = null;
        target.inactiveLoyaltyOverlay = null;
    }
}
