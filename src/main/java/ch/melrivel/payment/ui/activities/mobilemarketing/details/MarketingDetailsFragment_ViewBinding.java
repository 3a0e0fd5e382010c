/*
 * Binds the shared detail-screen fields of MarketingDetailsFragment from the inflated view.
 * Required lookups make every subclass layout supply summaryText, subTitleText and bottomTextMask.
 * The other views are looked up as optional or through plain findViewById, so they may stay null.
 * Unbind nulls every field and then refuses to run again; the coupon binding calls it last.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.DelayedWebView;
import ch.melrivel.payment.ui.components.MelrivelHighlightedTextView;

import com.airbnb.lottie.LottieAnimationView;

public class MarketingDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so that a second call can be detected.
     */
    private MarketingDetailsFragment target;

    public MarketingDetailsFragment_ViewBinding(MarketingDetailsFragment target, View source) {
        this.target = target;

        // Optional lookups return null when the id is absent but still throw when the view has an
        // unexpected type.
        target.headerTitle = Utils.findOptionalViewAsType(source, R.id.tv_messageTitle, "field 'headerTitle'", MelrivelHighlightedTextView.class);
        // Required lookups throw IllegalStateException, naming the field, when the view is
        // missing.
        target.summaryText = Utils.findRequiredViewAsType(source, R.id.summaryText, "field 'summaryText'", TextView.class);
        target.bodyWebView = Utils.findOptionalViewAsType(source, R.id.textWebView, "field 'bodyWebView'", DelayedWebView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleText, "field 'subTitleTv'", TextView.class);
        // A plain findViewById has no type to check because the field is a View; a missing id
        // simply leaves null.
        target.messageCard = source.findViewById(R.id.messageCard);
        target.backgroundImage = Utils.findOptionalViewAsType(source, R.id.iv_content, "field 'backgroundImage'", ImageView.class);
        target.animationView = Utils.findOptionalViewAsType(source, R.id.iv_animation, "field 'animationView'", LottieAnimationView.class);

        target.merchantLogoImageView = Utils.findOptionalViewAsType(source, R.id.iv_vendorIcon, "field 'merchantLogoImageView'", ImageView.class);
        target.prominentInfoText = Utils.findOptionalViewAsType(source, R.id.prominentInfoText, "field 'prominentInfoText'", TextView.class);
        target.prominentText = Utils.findOptionalViewAsType(source, R.id.prominentText, "field 'prominentText'", TextView.class);
        target.prominentTextContainer = source.findViewById(R.id.prominentTextContainer);

        target.infoContainer = source.findViewById(R.id.infoContainer);
        target.infoText = Utils.findOptionalViewAsType(source, R.id.infoText, "field 'infoText'", TextView.class);
        target.infoIcon = Utils.findOptionalViewAsType(source, R.id.infoIcon, "field 'infoIcon'", AppCompatImageView.class);
        target.textViewCouponRedemptionCounterLimit = Utils.findOptionalViewAsType(source, R.id.tv_couponRedemptionCounterLimit, "field 'textViewCouponRedemptionCounterLimit'", TextView.class);
        // Required because the coupon subclass toggles it without a null check.
        target.bottomTextMask = Utils.findRequiredView(source, R.id.bottomTextMask, "field 'bottomTextMask'");
    }

    @Override
    public void unbind() {
        MarketingDetailsFragment target = this.target;
        // A repeated unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding them.
        target.headerTitle = null;
        target.summaryText = null;
        target.bodyWebView = null;
        target.subTitleTv = null;
        target.messageCard = null;
        target.backgroundImage = null;
        target.animationView = null;
        target.merchantLogoImageView = null;
        target.prominentInfoText = null;
        target.prominentText = null;
        target.prominentTextContainer = null;
        target.infoContainer = null;
        target.infoText = null;
        target.infoIcon = null;
        target.textViewCouponRedemptionCounterLimit = null;
        target.bottomTextMask = null;
    }
}
