/*
 * Inflates or wraps the merchant item layout and holds typed references to its root frame and its
 * three child views. inflate always inflates the layout detached, adds the root to the parent
 * itself when asked, and then passes it to bind. bind looks up each required child by ID in a
 * fixed order and builds the binding only when all three are found.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

/** The view binding of res/layout/merchant_item.xml, a merchant of the payment's header. */
public final class MerchantItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final ImageView backgroundImageView;
    public final ImageView logoImageView;
    public final TextView merchantText;

    private MerchantItemBinding(FrameLayout rootView, ImageView backgroundImageView, ImageView logoImageView, TextView merchantText) {
        this.rootView = rootView;
        // container and rootView are the same FrameLayout, so container gives callers public
        // access to the root.
        this.container = rootView;
        this.backgroundImageView = backgroundImageView;
        this.logoImageView = logoImageView;
        this.merchantText = merchantText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MerchantItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the returned view is the layout's
        // own root, which bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.merchant_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MerchantItemBinding bind(View view) {
        int id = R.id.backgroundImageView;
        ImageView backgroundImageView = ViewBindings.findChildViewById(view, id);
        if (backgroundImageView != null) {
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView != null) {
                id = R.id.merchantText;
                TextView merchantText = ViewBindings.findChildViewById(view, id);
                if (merchantText != null) {
                    return new MerchantItemBinding((FrameLayout) view, backgroundImageView, logoImageView, merchantText);
                }
            }
        }
        // id holds the last ID tried, so the message names the first view that is missing. For
        // example, if logoImageView is absent, the lookup stops there and merchantText is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
