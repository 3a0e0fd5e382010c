/*
 * Shows marketing items as coupon rows through a ListAdapter, whose DiffUtil callback compares
 * items by id and by content id. Binding goes through CouponsListItemViewHolder.bindItem, which
 * gets the item and a callback that runs bind. bind wraps the item with the message factory
 * wrapper and fills the name, title, code and click action from that wrapper. It then asks the
 * service helper for a logo URL in the device language and loads it into the holder.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolderLogoCallback;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import com.bumptech.glide.Glide;

import java.util.Locale;

import o.ExpirationInfoFormatter;
import o.MobileMarketingServiceHelper;

/**
 * The rows of a coupon list: the merchant's logo (its name while there is none), the title and
 * the code; a tapped row opens the coupon's details through the coordinator. Rows match by item id and are rebound when the content id changes.
 */
public class CouponsAdapter<I extends MarketingItem> extends ListAdapter<I, CouponsListItemViewHolder<I>> {
    private final MessageFactoryWrapper messageFactoryWrapper;
    private final ExpirationInfoFormatter expirationInfoFormatter;
    private final CouponsCoordinator.Presenter coordinatorPresenter;
    private final MobileMarketingServiceHelper serviceHelper;
    private final AssetImageLoader imageLoader;

    public CouponsAdapter(MessageFactoryWrapper messageFactoryWrapper, ExpirationInfoFormatter expirationInfoFormatter,
            CouponsCoordinator.Presenter coordinatorPresenter, MobileMarketingServiceHelper serviceHelper,
            AssetImageLoader imageLoader) {
        super(new DiffUtil.ItemCallback<I>() {
            @Override
            public boolean areItemsTheSame(@NonNull I oldItem, @NonNull I newItem) {
                // The same id means the same row, so DiffUtil keeps or moves that row instead of
                // removing it and inserting a new one.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull I oldItem, @NonNull I newItem) {
                // Objects.equals treats two null content ids as equal. A row is rebound only when
                // its content id changes, so a change to other fields alone does not rebind it.
                return java.util.Objects.equals(oldItem.getContentId(), newItem.getContentId());
            }
        });
        this.messageFactoryWrapper = messageFactoryWrapper;
        this.expirationInfoFormatter = expirationInfoFormatter;
        this.coordinatorPresenter = coordinatorPresenter;
        this.serviceHelper = serviceHelper;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public CouponsListItemViewHolder<I> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupons_list_item, parent, false);
        // Each holder gets its own DrawableLoader, built on a Glide request manager tied to the
        // row's view.
        return new CouponsListItemViewHolder<>(view, imageLoader, new DrawableLoader(Glide.with(view)));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsListItemViewHolder<I> holder, int position) {
        I item = getItem(position);
        holder.item = item;
        CouponsListItemViewHolder.bindItem(bound -> bind(holder, bound), item);
    }

    private void bind(CouponsListItemViewHolder<I> holder, MarketingItem item) {
        MarketingItemAndMessageWrapper wrapper = messageFactoryWrapper.wrap(item);
        holder.couponMerchantName.setText(wrapper == null ? null : wrapper.getMerchantName());
        holder.title.setText(wrapper == null ? null : wrapper.getTitle());
        // A missing wrapper counts as having no code, which keeps getCodeValue from being called
        // on null below.
        boolean hasCode = wrapper != null && wrapper.hasCodeValue();
        // With a code, the title is limited to one line to make room for the code line. Without a
        // code, the title may take two lines and the code view is removed from the layout.
        holder.title.setMaxLines(hasCode ? 1 : 2);
        holder.couponCode.setText(hasCode ? wrapper.getCodeValue() : null);
        holder.couponCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        // Null when there is no wrapper. This also clears a click listener that a recycled row may
        // still hold.
        holder.itemView.setOnClickListener(wrapper == null ? null : v -> coordinatorPresenter.onItemSelected(wrapper));
        // The merchant name stands in until the logo has loaded (and when it fails).
        holder.logo.setVisibility(View.GONE);
        holder.couponMerchantName.setVisibility(View.VISIBLE);
        // The default locale's language code, for example "de", selects the logo. When the URL is
        // null no load starts, so the merchant name stays visible.
        String logoUrl = serviceHelper.getLogoUrl(item, Locale.getDefault().getLanguage());
        if (logoUrl != null) {
            holder.callback.load(logoUrl, new CouponsListItemViewHolderLogoCallback(holder));
        }
    }
}
