/*
 * Binds the logo and title views of LoyaltyCardListViewHolder by view id and releases them in
 * unbind. The lookups fail through findRequiredViewAsType when a view is missing or of another
 * type. A second unbind throws IllegalStateException, because the target is cleared on the first
 * call.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class LoyaltyCardListViewHolder_ViewBinding implements Unbinder {
    private LoyaltyCardListViewHolder target;

    public LoyaltyCardListViewHolder_ViewBinding(LoyaltyCardListViewHolder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.loyalty_card_icon, "field 'logo'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_card_name, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoyaltyCardListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.titleTextView = null;
    }
}
