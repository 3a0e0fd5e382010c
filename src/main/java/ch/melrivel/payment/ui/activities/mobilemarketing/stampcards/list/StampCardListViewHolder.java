/*
 * Holds one marketplace stamp-card row built on a ListRowSubLine. bind fills the title and
 * description from the CMS message parsed from the item and hides the logo. It then requests the
 * locale-specific logo asynchronously, and StampCardListLogoCallback puts the drawable into the
 * row when it arrives.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import common.ContentMessageParser;
import o.ImageLoader;
import common.ItemViewHolder;
import common.ItemViewState;
import common.Locales;
import o.MobileMarketingServiceHelper;

public class StampCardListViewHolder extends ItemViewHolder {
    private final ImageLoader imageLoader;
    private MobileMarketingServiceHelper serviceHelper;
    @BindView(R.id.stampCardListItem)
    ListRowSubLine stampCardListRowSubline;

    private StampCardListViewHolder(View view, MobileMarketingServiceHelper mobileMarketingServiceHelper, ItemViewState<MarketplaceItem> itemViewState, ImageLoader imageLoader) {
        super(view, itemViewState);
        this.serviceHelper = mobileMarketingServiceHelper;
        this.imageLoader = imageLoader;
    }

    public static StampCardListViewHolder create(ViewGroup viewGroup, MobileMarketingServiceHelper mobileMarketingServiceHelper, ItemViewState<MarketplaceItem> itemViewState, ImageLoader imageLoader) {
        // The layout is inflated with attachToRoot false, so the RecyclerView can add the row
        // itself.
        return new StampCardListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stamp_card_list_view_holder, viewGroup, false), mobileMarketingServiceHelper, itemViewState, imageLoader);
    }

    @Override
    public final void bind(Object item) {
        MarketplaceItem marketplaceItem = (MarketplaceItem) item;
        super.bind(marketplaceItem);
        CMSContentMessage cmsMessage = ContentMessageParser.fromMarketingItem(marketplaceItem);
        // If no message can be parsed, the title and description keep the values from the item
        // this holder last showed.
        if (cmsMessage != null) {
            this.stampCardListRowSubline.setTitle(cmsMessage.merchant);
            this.stampCardListRowSubline.setDescription(cmsMessage.title, ListRowSubLineDescriptionState.NEUTRAL);
        }
        // The logo is hidden on every bind, so a recycled row shows no leftover logo unless the
        // new load succeeds.
        this.stampCardListRowSubline.setLogoIfNotVisibleIsGone(false);
        this.stampCardListRowSubline.setLogoVisible(false);
        String logoUrl = this.serviceHelper.getLogoUrl(marketplaceItem, Locales.get(this.itemView.getContext()));
        // With no URL nothing is requested, and the row stays without a logo.
        if (logoUrl != null) {
            this.imageLoader.preload(logoUrl == null ? null : Uri.parse(logoUrl), new StampCardListLogoCallback(this));
        }
    }
}
