/*
 * Binds the button bar and the confirmation banner of the stamp card screen after the base fields,
 * and nulls both on unbind.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.ConfirmAlertLayout;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public class MarketingStampCardDetailsFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    private MarketingStampCardDetailsFragment target;

    public MarketingStampCardDetailsFragment_ViewBinding(MarketingStampCardDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another type, so the
        // layout must contain both views.
        target.continueButtons = Utils.findRequiredViewAsType(source, R.id.continueButtons, "field 'continueButtons'", TwoButtons.class);
        target.confirmAlertLayout = Utils.findRequiredViewAsType(source, R.id.confirmAlertLayout, "field 'confirmAlertLayout'", ConfirmAlertLayout.class);
    }

    @Override
    public void unbind() {
        MarketingStampCardDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw.
        this.target = null;

        target.continueButtons = null;
        target.confirmAlertLayout = null;

        // The base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
