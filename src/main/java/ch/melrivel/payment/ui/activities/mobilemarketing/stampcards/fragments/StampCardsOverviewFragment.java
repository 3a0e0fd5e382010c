/*
 * Lists the user's activated stamp cards as small tiles, driven by the injected overview
 * presenter. The same presenter is also handed to the wallet base class as its content loader and
 * as its WalletItem data source. The presenter gets this fragment as its view on attach and
 * receives loadItems on every reloadContent. applyDiff, showEmptyState and showList are the view
 * side of that contract. For each row the fragment builds a StampCardMiniViewHolder and fills it:
 * hidden merchant views, an asynchronous logo load whose callback reveals either the logo or the
 * name, the stamp counter, and a click listener.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list.StampCardMiniLogoCallback;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list.StampCardMiniViewHolder;
import ch.melrivel.payment.ui.activities.wallet.WalletOverviewBaseFragment;
import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import javax.inject.Inject;

import o.StampCardsOverviewItemClickListener;
import common.ContentMessageParser;
import o.StringFormatter;
import o.ImageLoaderFactory;
import common.ItemAdapter;
import common.Locales;
import common.MarketingMessageHelper;
import o.MobileMarketingServiceHelper;
import common.NavigationCoordinator;
import core.ContentLoaderContract;
import common.StampCardsOverviewContract;
import common.WalletContract;

public class StampCardsOverviewFragment extends WalletOverviewBaseFragment implements StampCardsOverviewContract.ItemAdapterDelegate {
    @Inject
    public NavigationCoordinator.Presenter coordinatorPresenter;
    @Inject
    public ImageLoaderFactory imageLoaderFactory;
    @Inject
    public MarketingMessageHelper marketingMessageHelper;
    @Inject
    public MobileMarketingServiceHelper mobileMarketingServiceHelper;
    @Inject
    public StampCardsOverviewContract.OverviewPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        // The presenter is given this fragment as its view whenever the fragment is attached to an
        // activity.
        super.onAttach(activity);
        this.presenter.attachView(this);
    }

    @Override
    public final void reloadContent() {
        // The base class reload runs first, and only then is the presenter asked for a fresh item
        // list.
        super.reloadContent();
        this.presenter.loadItems();
    }

    @Override
    public final float getContentWidth() {
        return getResources().getDimension(R.dimen.stamp_cards_content_width);
    }

    @Override
    public final void applyDiff(DiffUtil.DiffResult diffResult) {
        // Pushes the computed insert, remove, move and change events to the base class adapter
        // instead of a full refresh.
        diffResult.dispatchUpdatesTo(this.adapter);
    }

    @Override
    public final void showEmptyState() {
        // 0 is View.VISIBLE and 8 is View.GONE, so the hint and the list are shown one at a time;
        // showList below is the exact inverse.
        this.hintTextView.setVisibility(0);
        this.itemsRecyclerView.setVisibility(8);
    }

    @Override
    public final void showList() {
        this.hintTextView.setVisibility(8);
        this.itemsRecyclerView.setVisibility(0);
    }

    @Override
    public final void onBackPressed() {
        // Back presses go to the navigation coordinator.
        this.coordinatorPresenter.navigateBack();
    }

    @Override
    public final ContentLoaderContract.ContentLoaderPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final WalletContract.DataSource<WalletItem> getDataSource() {
        // Returning the same presenter means the base class reads items from the object it asks to
        // load them.
        return this.presenter;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Each holder gets its own image loader from imageLoaderFactory.create(this), plus the two
        // helpers it needs later in bindViewHolder.
        return StampCardMiniViewHolder.create(viewGroup, this.mobileMarketingServiceHelper, this.marketingMessageHelper, this.imageLoaderFactory.create(this));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        StampCardMiniViewHolder stampCardMiniViewHolder = (StampCardMiniViewHolder) viewHolder;
        WalletItem walletItem = (WalletItem) item;
        // 4 is View.INVISIBLE, so the merchant box keeps its space while the name and logo (8,
        // GONE) are hidden. A recycled holder starts blank until the logo callback reveals one of
        // them.
        stampCardMiniViewHolder.merchantHolder.setVisibility(4);
        stampCardMiniViewHolder.merchantNameTextView.setVisibility(8);
        stampCardMiniViewHolder.merchantLogo.setVisibility(8);
        CouponDataFromSAS couponData = stampCardMiniViewHolder.marketingMessageHelper.getCouponData(walletItem);
        CMSContentMessage cmsMessage = ContentMessageParser.fromMarketingItem(walletItem);
        // Without a parsed CMS message no logo is requested, so the merchant box stays invisible
        // and merchantName keeps the value from the holder's previous bind.
        if (cmsMessage != null) {
            stampCardMiniViewHolder.merchantName = cmsMessage.merchant;
            // The logo URL is chosen for the device locale. A null URL is still passed to preload,
            // as a null Uri, and the callback then decides between showing the logo and showing
            // the name.
            String logoUrl = stampCardMiniViewHolder.serviceHelper.getLogoUrl(walletItem, Locales.get(stampCardMiniViewHolder.itemView.getContext()));
            stampCardMiniViewHolder.imageLoader.preload(logoUrl == null ? null : Uri.parse(logoUrl), new StampCardMiniLogoCallback(stampCardMiniViewHolder));
        }
        // With 3 of 10 stamps, Formatter gets the string with 3 and 10. Without coupon data the
        // counter text is cleared.
        if (couponData != null) {
            int intValue = couponData.stampCurrent.intValue();
            int intValue2 = couponData.stampTotalRequired.intValue();
            String string = stampCardMiniViewHolder.itemView.getResources().getString(R.string.pkapp_stampcardActivated_text_amountOfStamps);
            String format = StringFormatter.format(string, intValue, intValue2);
            stampCardMiniViewHolder.counterTextView.setText(format);
        } else {
            stampCardMiniViewHolder.counterTextView.setText("");
        }
        // The listener gets the fragment and this row's item, replacing any listener left over
        // from an earlier bind of the recycled view.
        stampCardMiniViewHolder.itemView.setOnClickListener(new StampCardsOverviewItemClickListener(this, walletItem));
    }

    @Override
    public final String getScreenPath() {
        // This path is reported for tracking, and isTracked below enables reporting
        // unconditionally.
        return "/stampcards/activated";
    }

    @Override
    public final boolean isTracked() {
        return true;
    }
}
