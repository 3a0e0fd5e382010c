/*
 * Binds the single button of the time-based tip screen after the base views, and nulls it on
 * unbind.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class MarketingTipTimebasedDetailsFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    private MarketingTipTimebasedDetailsFragment target;

    public MarketingTipTimebasedDetailsFragment_ViewBinding(MarketingTipTimebasedDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with id button or if that view is not a Button.
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        MarketingTipTimebasedDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind throw.
        this.target = null;

        target.button = null;

        super.unbind();
    }
}
