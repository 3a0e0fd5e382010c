/*
 * Binds the five view fields of a CouponsListItemViewHolder to views inside a row layout and later
 * clears them again. The constructor looks each view up by id and stores it on the holder; unbind
 * drops every reference and refuses a second call.
 */
package ch.melrivel.payment.ui.activities.transactions.details.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class CouponsListItemViewHolder_ViewBinding implements Unbinder {
    private CouponsListItemViewHolder target;

    public CouponsListItemViewHolder_ViewBinding(CouponsListItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from source or the view has
        // another type, so a layout change surfaces at bind time.
        target.logo = Utils.findRequiredViewAsType(source, R.id.couponLogo, "field 'logo'", AppCompatImageView.class);
        target.couponStoredImage = Utils.findRequiredViewAsType(source, R.id.couponStoredImage, "field 'couponStoredImage'", AppCompatImageView.class);
        target.couponMerchantName = Utils.findRequiredViewAsType(source, R.id.couponMerchantName, "field 'couponMerchantName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.couponItemTitle, "field 'title'", TextView.class);
        target.couponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'couponCode'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponsListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.couponStoredImage = null;
        target.couponMerchantName = null;
        target.title = null;
        target.couponCode = null;
    }
}
