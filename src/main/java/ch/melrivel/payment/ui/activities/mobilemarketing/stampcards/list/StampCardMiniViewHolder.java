/*
 * Holds the views of a stamp-card tile plus the helpers the overview fragment's bind uses: coupon
 * data comes through marketingMessageHelper, the logo URL through serviceHelper, and the image
 * through imageLoader. Fields are public because the fragment and StampCardMiniLogoCallback write
 * to them directly.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.BaseViewHolder;

import o.ImageLoader;
import common.MarketingMessageHelper;
import o.MobileMarketingServiceHelper;

public class StampCardMiniViewHolder extends BaseViewHolder {
    @BindView(R.id.stampCardCounter)
    public TextView counterTextView;
    @BindView(R.id.merchantHolder)
    public FrameLayout merchantHolder;
    @BindView(R.id.merchantLogo)
    public ImageView merchantLogo;
    @BindView(R.id.merchantName)
    public TextView merchantNameTextView;
    /**
     * Set by the fragment during bind and read later by the logo callback, either as the logo
     * description or as the fallback text. It is not cleared between binds.
     */
    public String merchantName;
    public final ImageLoader imageLoader;
    public final MarketingMessageHelper marketingMessageHelper;
    public final MobileMarketingServiceHelper serviceHelper;

    private StampCardMiniViewHolder(View view, MobileMarketingServiceHelper mobileMarketingServiceHelper, MarketingMessageHelper marketingMessageHelper, ImageLoader imageLoader) {
        super(view);
        this.serviceHelper = mobileMarketingServiceHelper;
        this.marketingMessageHelper = marketingMessageHelper;
        this.imageLoader = imageLoader;
    }

    public static StampCardMiniViewHolder create(ViewGroup viewGroup, MobileMarketingServiceHelper mobileMarketingServiceHelper, MarketingMessageHelper marketingMessageHelper, ImageLoader imageLoader) {
        // The tile layout is inflated without attaching it; the RecyclerView attaches it.
        return new StampCardMiniViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stamp_card_mini_view_holder, viewGroup, false), mobileMarketingServiceHelper, marketingMessageHelper, imageLoader);
    }
}
