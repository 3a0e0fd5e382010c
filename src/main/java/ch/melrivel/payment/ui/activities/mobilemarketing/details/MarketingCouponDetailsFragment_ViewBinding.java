/*
 * Binds the five coupon-only views of MarketingCouponDetailsFragment from the inflated view. The
 * base binding has already bound the shared fields. Unbind clears this class's fields first and
 * then lets the base binding clear its own, so one unbind call releases every field.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.ConfirmAlertLayout;

public class MarketingCouponDetailsFragment_ViewBinding extends MarketingDetailsFragment_ViewBinding {
    /**
     * Set to null by unbind; a second unbind then finds null and throws.
     */
    private MarketingCouponDetailsFragment target;

    public MarketingCouponDetailsFragment_ViewBinding(MarketingCouponDetailsFragment target, View source) {
        // The base constructor binds the shared fields, such as bottomTextMask, before the coupon
        // fields are looked up.
        super(target, source);

        this.target = target;

        // Required lookups throw IllegalStateException, naming the field, when the view is missing
        // or has the wrong type, so the coupon layout must contain all five ids.
        target.activateCouponButton = Utils.findRequiredViewAsType(source, R.id.activateCouponButton, "field 'activateCouponButton'", Button.class);
        target.confirmAlertLayout = Utils.findRequiredViewAsType(source, R.id.confirmAlertLayout, "field 'confirmAlertLayout'", ConfirmAlertLayout.class);
        target.statusSwitchTopSpacer = Utils.findRequiredView(source, R.id.statusSwitchTopSpacer, "field 'statusSwitchTopSpacer'");
        target.switchStatusToggle = Utils.findRequiredViewAsType(source, R.id.statusSwitch, "field 'switchStatusToggle'", SwitchCompat.class);
        target.statusSwitchBottomSpacer = Utils.findRequiredView(source, R.id.statusSwitchBottomSpacer, "field 'statusSwitchBottomSpacer'");
    }

    @Override
    public void unbind() {
        MarketingCouponDetailsFragment target = this.target;
        // Guards against a repeated unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activateCouponButton = null;
        target.confirmAlertLayout = null;
        target.statusSwitchTopSpacer = null;
        target.switchStatusToggle = null;
        target.statusSwitchBottomSpacer = null;

        // Runs last so the base binding clears the shared fields and its own target reference as
        // well.
        super.unbind();
    }
}
