/*
 * Extends the video fragment binding, so imageContainer is bound by super before continueButtons
 * is looked up here.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public class MarketingTipMelrivelDetailsFragment_ViewBinding extends MarketingDetailsVideoFragment_ViewBinding {
    private MarketingTipMelrivelDetailsFragment target;

    public MarketingTipMelrivelDetailsFragment_ViewBinding(MarketingTipMelrivelDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if continueButtons is missing or is not a TwoButtons.
        target.continueButtons = Utils.findRequiredViewAsType(source, R.id.continueButtons, "field 'continueButtons'", TwoButtons.class);
    }

    @Override
    public void unbind() {
        MarketingTipMelrivelDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeated unbind fails at once.
        this.target = null;

        target.continueButtons = null;

        // The video binding then clears imageContainer and the base fields.
        super.unbind();
    }
}
