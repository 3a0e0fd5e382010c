/*
 * Holds the views of one coupon row in a RecyclerView list, together with an ImageLoader handed in
 * by the caller; the bound fields are filled when the holder is constructed.
 */
package ch.melrivel.payment.ui.activities.transactions.details.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.melrivel.payment.R;

import o.ImageLoader;

public class CouponsListItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageLoader imageRequest;

    @BindView(R.id.couponMerchantName)
    public TextView couponMerchantName;

    @BindView(R.id.couponCode)
    public TextView couponCode;

    @BindView(R.id.couponItemTitle)
    public TextView title;

    @BindView(R.id.couponLogo)
    public AppCompatImageView logo;

    @BindView(R.id.couponStoredImage)
    public AppCompatImageView couponStoredImage;

    public CouponsListItemViewHolder(View itemView, ImageLoader imageRequest) {
        super(itemView);
        // Fills every @BindView field from itemView, so the view fields are non-null only after
        // this call returns.
        ButterKnife.bind(this, itemView);
        this.imageRequest = imageRequest;
    }
}
