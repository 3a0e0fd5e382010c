/*
 * Shows the user's loyalty cards as small tiles inside the shared wallet overview screen. The
 * fragment supplies the wallet base class with its presenter, which also serves as the card data
 * source, a content width, and view holder creation and binding. It starts presenter.loadCards
 * once the base layout is inflated. Each tile shows the programme title, a logo whose URL
 * LoyaltyService picks for the device's resolution type, and an overlay for inactive
 * subscriptions. Taps go through LoyaltyCardsOverviewClickListener, and a selected card is opened
 * through the coordinator's openLoyaltyCard.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.loyaltycards.list.LoyaltyCardMiniViewHolder;
import ch.melrivel.payment.ui.activities.wallet.WalletOverviewBaseFragment;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;
import ch.melrivel.scheme.sdk.model.LoyaltySubscriptionStatus;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import javax.inject.Inject;

import o.BasePresenters;
import o.LoyaltyCardsOverviewClickListener;
import o.ImageLoader;
import o.ImageLoaderFactory;
import app.ContextResources;
import common.WalletContract;
import o.LoyaltyOverviewContract;
import o.LoyaltyService;
import o.Router;
import o.ToolbarTitleRes;

@ToolbarTitleRes(R.string.pkapp_loyalties_header)
public class LoyaltyCardsOverviewFragment extends WalletOverviewBaseFragment implements LoyaltyOverviewContract.OverviewView {

    @Inject
    public LoyaltyOverviewContract.OverviewPresenter presenter;
    @Inject
    public Router.Coordinator coordinatorPresenter;
    @Inject
    public ImageLoaderFactory imageLoaderFactory;
    @Inject
    public LoyaltyService loyaltyService;

    public static LoyaltyCardsOverviewFragment newInstance() {
        return new LoyaltyCardsOverviewFragment();
    }

    @Override
    public final BasePresenters.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public final WalletContract.DataSource<MerchantLoyaltyResponse> getDataSource() {
        // The same presenter object answers as data source, so loading and list contents live in
        // one place.
        return presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter.attachView(this);
    }

    @Override
    public final float getContentWidth() {
        return contextWrapper.getDimension(R.dimen.loyalty_cards_content_width);
    }

    @Override
    public final void onBaseLayoutInflated() {
        // super runs first so the base layout is set up before cards are requested.
        super.onBaseLayoutInflated();
        presenter.loadCards();
    }

    @Override
    public final void onLoyaltyCardSelected(Loyalty loyaltyCard, LoyaltyProgramType loyaltyProgramType) {
        coordinatorPresenter.openLoyaltyCard(loyaltyCard, loyaltyProgramType);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Every holder gets its own image loader bound to this fragment and the shared loyalty
        // service, which bindViewHolder later reads back from the holder.
        return LoyaltyCardMiniViewHolder.create(parent, imageLoaderFactory.create(this), loyaltyService);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        LoyaltyCardMiniViewHolder cardHolder = (LoyaltyCardMiniViewHolder) holder;
        MerchantLoyaltyResponse loyalty = (MerchantLoyaltyResponse) item;

        cardHolder.titleTextView.setText(loyalty.programTitle);

        // A recycled holder may still show or be loading another card's logo. Hiding the view and
        // clearing the loader first keeps an older image from appearing on this tile.
        cardHolder.logo.setVisibility(View.INVISIBLE);
        cardHolder.imageLoader.clear(cardHolder.logo);

        // The resolution type is read from the logo view's context, so the URL requested matches
        // this device.
        FileResolutionType resolution = new ContextResources(cardHolder.logo.getContext()).getFileResolutionType();
        String logoUrl = cardHolder.loyaltyService.getLogoUrl(loyalty, resolution);

        // The placeholder is set while the view is still invisible. A successful load replaces it
        // and makes it visible; when there is no URL, the else branch shows the placeholder
        // instead.
        cardHolder.logo.setImageResource(R.drawable.tw_img_placeholder);
        if (logoUrl != null) {
            cardHolder.imageLoader.preload(logoUrl != null ? Uri.parse(logoUrl) : null, new ImageLoader.Callback() {
                @Override
                public void onSuccess(Drawable drawable) {
                    cardHolder.logo.setVisibility(View.VISIBLE);
                    cardHolder.logo.setImageDrawable(drawable);
                }

                @Override
                public void onError(Throwable throwable) {
                    // The logo stays hidden if loading fails
                }
            });
        } else {
            cardHolder.logo.setImageResource(R.drawable.tw_img_placeholder);
            cardHolder.logo.setVisibility(View.VISIBLE);
        }

        // Only a status equal to INACTIVE shows the overlay. Any other value, including null,
        // hides it, and calling equals on the constant avoids a null dereference.
        cardHolder.inactiveLoyaltyOverlay.setVisibility(LoyaltySubscriptionStatus.INACTIVE.equals(loyalty.status) ? View.VISIBLE : View.GONE);

        // A fresh listener on every bind ties clicks to the card now shown in this possibly
        // recycled holder.
        View.OnClickListener listener = new LoyaltyCardsOverviewClickListener(this, loyalty);
        cardHolder.root.setClickable(true);
        cardHolder.root.setOnClickListener(listener);
    }

    @Override
    public final boolean isTracked() {
        return true;
    }

    @Override
    public final String getScreenPath() {
        // Path reported for screen tracking.
        return "/loyalties";
    }
}
