/*
 * Binds the ten view fields of a CouponsListItemViewHolder from the row's root view in the
 * constructor, and clears them in unbind. Each lookup goes through butterknife's Utils, which
 * fails with an exception naming the field when a view is missing or has the wrong type. A binding
 * can be unbound only once.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class CouponsListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, which is also how a second unbind is detected.
     */
    private CouponsListItemViewHolder target;

    public CouponsListItemViewHolder_ViewBinding(CouponsListItemViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is not found or the
        // view is not of the given class.
        target.logo = Utils.findRequiredViewAsType(source, R.id.couponLogo, "field 'logo'", AppCompatImageView.class);
        target.couponStoredImage = Utils.findRequiredViewAsType(source, R.id.couponStoredImage, "field 'couponStoredImage'", AppCompatImageView.class);
        target.couponMerchantName = Utils.findRequiredViewAsType(source, R.id.couponMerchantName, "field 'couponMerchantName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.couponItemTitle, "field 'title'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.couponInfoText, "field 'infoText'", TextView.class);
        target.infoIcon = Utils.findRequiredViewAsType(source, R.id.couponInfoIcon, "field 'infoIcon'", AppCompatImageView.class);
        target.couponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'couponCode'", TextView.class);
        target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", RelativeLayout.class);
        // These two are looked up without a type check, since the fields are plain View.
        target.startActivateView = Utils.findRequiredView(source, R.id.startActivateView, "field 'startActivateView'");
        target.endActivateView = Utils.findRequiredView(source, R.id.endActivateView, "field 'endActivateView'");
    }

    @Override
    public void unbind() {
        CouponsListItemViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the holder once unbind
        // returns.
        this.target = null;

        // After this the holder's view fields are null, so code such as the logo callback must not
        // touch them.
        target.logo = null;
        target.couponStoredImage = null;
        target.couponMerchantName = null;
        target.title = null;
        target.infoText = null;
        target.infoIcon = null;
        target.couponCode = null;
        target.viewForeground = null;
        target.startActivateView = null;
        target.endActivateView = null;
    }
}
