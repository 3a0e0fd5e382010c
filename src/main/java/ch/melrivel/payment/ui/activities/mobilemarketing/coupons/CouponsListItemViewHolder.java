/*
 * Holds the views of one coupon list row together with the item shown in it and the loaders used
 * to fetch its images. The view fields are filled by CouponsListItemViewHolder_ViewBinding, and
 * CouponsListItemViewHolderLogoCallback later switches between the logo and merchant name. The
 * static helpers pass an item to a MarketingItemHandler or check whether it is a WalletItem.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.BaseViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import common.DrawableLoader;
import common.ImageLoader;
import common.MarketingItemHandler;

/**
 * T restricts the item this row holds to a MarketingItem subtype.
 */
public class CouponsListItemViewHolder<T extends MarketingItem> extends BaseViewHolder {

    @BindView(R.id.couponLogo)
    public AppCompatImageView logo;
    @BindView(R.id.couponStoredImage)
    public AppCompatImageView couponStoredImage;
    @BindView(R.id.couponMerchantName)
    public TextView couponMerchantName;
    @BindView(R.id.couponItemTitle)
    public TextView title;
    @BindView(R.id.couponInfoText)
    public TextView infoText;
    @BindView(R.id.couponInfoIcon)
    public AppCompatImageView infoIcon;
    @BindView(R.id.couponCode)
    public TextView couponCode;
    @BindView(R.id.view_foreground)
    public RelativeLayout viewForeground;
    @BindView(R.id.startActivateView)
    public View startActivateView;
    @BindView(R.id.endActivateView)
    public View endActivateView;

    /**
     * Stored as given, and not used by this class itself.
     */
    public final DrawableLoader callback;
    /**
     * Public and mutable; it stays null until whoever binds the row assigns it.
     */
    public T item;
    public final ImageLoader imageLoader;

    /**
     * Only stores the two loaders; the bound view fields stay null until the view binding fills
     * them.
     */
    public CouponsListItemViewHolder(View itemView, ImageLoader imageLoader, DrawableLoader callback) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    /**
     * Static: all the work is done by the handler, and nothing from a row is read here.
     */
    public static void bindItem(MarketingItemHandler holder, MarketingItem item) {
        holder.handle(item);
    }

    /**
     * True only for WalletItem instances, subclasses included; null gives false.
     */
    public static boolean isWalletItem(MarketingItem item) {
        return (item instanceof WalletItem);
    }

    /**
     * Uses the same instanceof test as isWalletItem, so it returns the same result for any item.
     */
    public static boolean isWalletItemOnly(MarketingItem item) {
        return (item instanceof WalletItem);
    }
}
