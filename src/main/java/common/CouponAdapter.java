/*
 * Binds a fixed list of coupon items to rows, one row for each item, in list order. Each holder is
 * created with the shared image loader. Binding sets the three texts, shows the merchant name with
 * the logo hidden, and starts a logo load whose LogoCallback is given the holder.
 */
package common;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.transactions.details.list.CouponsListItemViewHolder;
import ch.melrivel.payment.ui.activities.transactions.details.list.LogoCallback;

import java.util.List;

import o.ImageLoader;

/**
 * The coupons redeemed with a transaction. A row shows the merchant's logo once it has loaded,
 * and the merchant's name until then or when it fails.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponsListItemViewHolder> {

    private final List<CouponItem> coupons;
    private final ImageLoader imageLoader;

    public CouponAdapter(List<CouponItem> coupons, ImageLoader imageLoader) {
        this.coupons = coupons;
        this.imageLoader = imageLoader;
    }

    @Override
    public CouponsListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_detail_coupons_list_item, parent, false);
        return new CouponsListItemViewHolder(view, imageLoader);
    }

    @Override
    public void onBindViewHolder(CouponsListItemViewHolder holder, int position) {
        CouponItem coupon = coupons.get(position);
        holder.couponMerchantName.setText(coupon.merchantName);
        holder.title.setText(coupon.title);
        holder.couponCode.setText(coupon.code);
        // Reset on every bind because holders are recycled. Otherwise a logo left over from
        // another coupon would stay visible while this coupon's logo loads.
        holder.logo.setVisibility(View.GONE);
        holder.couponMerchantName.setVisibility(View.VISIBLE);
        // A coupon without a logo URI starts no load, so its row keeps showing the merchant name.
        if (coupon.logoUri != null) {
            holder.imageRequest.load(Uri.parse(coupon.logoUri), holder.logo, new LogoCallback(holder));
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
