/*
 * Row view holder for one merchant loyalty programme in a list. create inflates loyalty_card_item
 * and passes the StateHolder on to StatefulViewHolder. bind casts the item, hands it to the base
 * class, writes the programme title and loads the logo icon through the AssetLoader on top of a
 * generic card image.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy;
import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import o.AssetLoader;
import o.StatefulViewHolder;
import o.StateHolder;

public class LoyaltyCardListViewHolder extends StatefulViewHolder {
    @BindView(R.id.loyalty_card_name)
    TextView titleTextView;
    @BindView(R.id.loyalty_card_icon)
    ImageView logo;

    private AssetLoader assetLoader;

    private LoyaltyCardListViewHolder(View itemView, AssetLoader assetLoader, StateHolder<MerchantLoyaltyResponse> stateHolder) {
        super(itemView, stateHolder);
        this.assetLoader = assetLoader;
    }

    public static LoyaltyCardListViewHolder create(ViewGroup container, AssetLoader assetLoader, StateHolder<MerchantLoyaltyResponse> stateHolder) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.loyalty_card_item, container, false);
        return new LoyaltyCardListViewHolder(view, assetLoader, stateHolder);
    }

    @Override
    public final void bind(Object item) {
        MerchantLoyaltyResponse card = (MerchantLoyaltyResponse) item;
        // The stateful base class receives the card before any view is updated.
        super.bind(card);

        titleTextView.setText(card.programTitle);

        // Cancelling first stops a load started for a previously bound card from landing in this
        // recycled row.
        assetLoader.cancel(logo);
        // The generic image is shown at once and stays when the card has no logo id.
        logo.setImageResource(R.drawable.tw_meins_image_smallcard_generic);
        if (card.programLogoUuid != null) {
            assetLoader.load(AssetType.ICON, card.programLogoUuid, logo, HideStrategy.NONE);
        }
    }
}
