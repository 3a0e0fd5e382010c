/*
 * Binds the shopping tip screen's button bar after the base views, and on unbind clears it before
 * the base clears its own fields.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public class MarketingTipShoppingDetailsFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    private MarketingTipShoppingDetailsFragment target;

    public MarketingTipShoppingDetailsFragment_ViewBinding(MarketingTipShoppingDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if continueButtons is missing or is not a TwoButtons.
        target.continueButtons = Utils.findRequiredViewAsType(source, R.id.continueButtons, "field 'continueButtons'", TwoButtons.class);
    }

    @Override
    public void unbind() {
        MarketingTipShoppingDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is null.
        this.target = null;

        target.continueButtons = null;

        super.unbind();
    }
}
