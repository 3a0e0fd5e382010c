/*
 * Binds activateCardButton after the base binding and clears it on unbind.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class MarketingTipCardDetailsFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    private MarketingTipCardDetailsFragment target;

    public MarketingTipCardDetailsFragment_ViewBinding(MarketingTipCardDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if activateCardButton is absent or is not a Button.
        target.activateCardButton = Utils.findRequiredViewAsType(source, R.id.activateCardButton, "field 'activateCardButton'", Button.class);
    }

    @Override
    public void unbind() {
        MarketingTipCardDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is already null.
        this.target = null;

        target.activateCardButton = null;

        super.unbind();
    }
}
