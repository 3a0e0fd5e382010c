/*
 * Binds the image container of a video details fragment after the base binding has run, and clears
 * it again on unbind.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class MarketingDetailsVideoFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    private MarketingDetailsVideoFragment target;

    public MarketingDetailsVideoFragment_ViewBinding(MarketingDetailsVideoFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks imageContainer or if that view is not
        // a ConstraintLayout.
        target.layoutBackgroundImageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'layoutBackgroundImageContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MarketingDetailsVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        target.layoutBackgroundImageContainer = null;

        super.unbind();
    }
}
