/*
 * Binds MarketingItem coupons into a RecyclerView list. A DiffUtil callback treats rows as the
 * same item when their ids match, and as unchanged when their content ids match and, for wallet
 * items, their message status also matches. Each bind first clears the recycled holder. It then
 * sets the click action, starts the logo load and fills merchant, title, an info line and an
 * optional coupon code from the item's CMS message. Last, it shows a stored badge for wallet items
 * whose status is STORED.
 */
package o;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder$2;
import ch.melrivel.scheme.sdk.model.MessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class CouponsListAdapter<T extends MarketingItem> extends ListAdapter {
    /**
     * Passed with couponCallback to every view holder that onCreateViewHolder builds.
     */
    private final CouponsListItemHelper imageLoader;
    /**
     * Wrapped together with the row's item in an ItemClickAction on each bind.
     */
    private final ItemClickHandler<MarketingItem> itemState;
    /**
     * Used only to work out each row's logo URL from the item and the logo view's display info.
     */
    private final LogoUrlProvider clickListener;
    private ImageRequests couponCallback;

    public CouponsListAdapter(WalletMessages walletMessages, CouponsListItemHelper imageLoader,
            ItemClickHandler<MarketingItem> itemState, LogoUrlProvider clickListener,
            ImageRequests couponCallback) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public final boolean areContentsTheSame(T oldItem, T newItem) {
                // Only oldItem's type is tested, but newItem is cast to WalletItem as well, so it
                // must be one whenever oldItem is.
                if (oldItem instanceof WalletItem) {
                    MessageDataFromSAS oldData = WalletMessages.dataOf((WalletItem) oldItem);
                    MessageDataFromSAS newData = WalletMessages.dataOf((WalletItem) newItem);
                    SASMessageStatus messageStatus = oldData.messageStatus;
                    // A null old status always counts as changed, so such a wallet row is rebound
                    // on every diff, even when nothing else differs.
                    if (messageStatus == null) {
                        return false;
                    }
                    return messageStatus.equals(newData.messageStatus)
                            && oldItem.getContentId().equals(newItem.getContentId());
                }
                return oldItem.getContentId().equals(newItem.getContentId());
            }

            @Override
            public final boolean areItemsTheSame(T oldItem, T newItem) {
                // Row identity uses getId, while the contents check above uses getContentId.
                return oldItem.getId().equals(newItem.getId());
            }
        });
        this.imageLoader = imageLoader;
        this.itemState = itemState;
        this.clickListener = clickListener;
        this.couponCallback = couponCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coupons_list_item, viewGroup, false);
        return new CouponsListItemViewHolder<>(view, this.imageLoader, this.couponCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponsListItemViewHolder viewHolder = (CouponsListItemViewHolder) holder;
        MarketingItem marketingItem = (MarketingItem) getItem(position);
        ItemClickHandler<MarketingItem> clickHandler = this.itemState;
        LogoUrlProvider logoUrlProvider = this.clickListener;
        androidx.appcompat.widget.AppCompatImageView logo = viewHolder.logo;
        // Every view is reset first because holders are recycled. The values 8 and 4 are View.GONE
        // and View.INVISIBLE, and 0 further down is View.VISIBLE.
        logo.setVisibility(8);
        // Clears the logo request still pending from the previous item, so an earlier load does
        // not fill this row's logo.
        viewHolder.imageRequests.clear(viewHolder.logo);
        View itemView = viewHolder.itemView;
        String expiryText = null;
        itemView.setOnClickListener(null);
        viewHolder.boundItem = null;
        viewHolder.couponMerchantName.setText(null);
        viewHolder.title.setText(null);
        viewHolder.infoText.setText(null);
        // When the item has no CMS content message, the code view stays INVISIBLE and keeps its
        // space, because only the CMS branch below sets it to GONE or VISIBLE.
        viewHolder.couponCode.setVisibility(4);
        viewHolder.couponCode.setText(null);
        viewHolder.itemView.setOnClickListener(new ItemClickAction(clickHandler, marketingItem));
        viewHolder.boundItem = marketingItem;
        String logoUrl = logoUrlProvider.logoUrlFor(marketingItem, DisplayInfo.fromContext(viewHolder.logo.getContext()));
        ImageRequests imageRequests = viewHolder.imageRequests;
        // The request settings are enabled again before each load. A null logo URL is passed on as
        // a null Uri instead of being parsed.
        imageRequests.settings.enabled = true;
        CouponsListItemViewHolder$2 loadCallback = new CouponsListItemViewHolder$2(viewHolder);
        Intrinsics.checkNotNullParameter(loadCallback, "");
        imageRequests.load(logoUrl != null ? Uri.parse(logoUrl) : null, loadCallback);
        // Merchant, title, info line and code are filled only when the item has a CMS content
        // message; otherwise the texts stay empty from the reset.
        CMSContentMessage contentMessage = CmsMessages.contentMessageOf(marketingItem);
        if (contentMessage != null) {
            viewHolder.couponMerchantName.setText(contentMessage.merchant);
            viewHolder.title.setText(contentMessage.title);
            // A redemption limit takes priority over the expiry date: when a limit percentage
            // exists, the expiry text is never computed.
            BigDecimal limitPercentage = marketingItem.getLimitPercentage();
            if (limitPercentage != null) {
                viewHolder.infoText.setTextAppearance(R.style.font_redemption_counter_limit_info);
                Resources resources = viewHolder.infoText.getResources();
                // The limit text uses the activated or the not-activated redeemable string,
                // depending on whether the item is activated.
                String limitText = LimitText.format(limitPercentage, CouponsListItemViewHolder.isActivated(marketingItem)
                        ? resources.getString(ch.bcv.melrivel.R.string.pkapp_couponActivated_redeemable)
                        : resources.getString(ch.bcv.melrivel.R.string.pkapp_couponsNotActivated_redeemable));
                viewHolder.infoText.setText(limitText);
                viewHolder.infoIcon.setImageResource(R.drawable.ic_redemption_limit_info);
                viewHolder.infoText.setVisibility(0);
                viewHolder.infoIcon.setVisibility(0);
            } else {
                // Only marketplace and wallet items yield an expiry date; any other item type
                // leaves expiryText null, so the info line is hidden.
                if (marketingItem instanceof MarketplaceItem) {
                    MessageDataFromSAS messageData = SasMessageData.forMarketplaceItem(marketingItem);
                    expiryText = viewHolder.dateFormatter.format(messageData.messageValidDate);
                } else if (marketingItem instanceof WalletItem) {
                    MessageDataFromSAS messageData = SasMessageData.forWalletItem((WalletItem) marketingItem);
                    expiryText = viewHolder.dateFormatter.format(messageData.messageValidDate);
                }
                // Blank text also hides the line: for example "  " trims to empty and sets both
                // views to GONE.
                if (expiryText != null && !expiryText.trim().isEmpty()) {
                    viewHolder.infoText.setTextAppearance(R.style.font_expiration_info);
                    viewHolder.infoText.setText(expiryText);
                    viewHolder.infoIcon.setImageResource(R.drawable.ic_expiration);
                    viewHolder.infoText.setVisibility(0);
                    viewHolder.infoIcon.setVisibility(0);
                } else {
                    viewHolder.infoText.setVisibility(8);
                    viewHolder.infoIcon.setVisibility(8);
                }
            }
            String codeValue = contentMessage.codeValue;
            // The code is shown only when the item allows it and the code is non-empty. The title
            // then gets one line to make room, and otherwise two.
            if (CouponsListItemViewHolder.canShowCode(marketingItem) && codeValue != null && !codeValue.isEmpty()) {
                viewHolder.title.setMaxLines(1);
                viewHolder.couponCode.setText(codeValue);
                viewHolder.couponCode.setVisibility(0);
            } else {
                viewHolder.title.setMaxLines(2);
                viewHolder.couponCode.setVisibility(8);
            }
        }
        // The badge is hidden first so that a recycled row never keeps the badge of its previous
        // item.
        viewHolder.couponStoredImage.setVisibility(8);
        if (marketingItem instanceof WalletItem) {
            SASMessageStatus status = ((WalletItem) marketingItem).getStatus();
            // The stored badge is visible only for STORED. With a null status, the badge
            // stays hidden.
            if (status != null) {
                viewHolder.couponStoredImage.setVisibility(status == SASMessageStatus.STORED ? 0 : 8);
            }
        }
    }
}
