/*
 * Holds the views of one small loyalty card tile, together with the image loader and loyalty
 * service used to fill it. It has no bind method of its own:
 * LoyaltyCardsOverviewFragment.bindViewHolder fills title, logo, overlay and click listener
 * through the public fields. create inflates loyalty_card_mini_view_holder without attaching it to
 * the parent.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.BaseViewHolder;

import o.ImageLoader;
import o.LoyaltyService;

public class LoyaltyCardMiniViewHolder extends BaseViewHolder {
    @BindView(R.id.loyaltyCardName)
    public TextView titleTextView;

    @BindView(R.id.loyaltyCardLogo)
    public ImageView logo;

    @BindView(R.id.inactiveLoyaltyOverlay)
    public View inactiveLoyaltyOverlay;

    /**
     * root is the item view itself, used as the click target for the whole tile.
     */
    public View root;
    /**
     * Loader and service are stored per holder so binding code can reach them through the holder
     * alone.
     */
    public final ImageLoader imageLoader;
    public final LoyaltyService loyaltyService;

    private LoyaltyCardMiniViewHolder(View itemView, ImageLoader imageLoader, LoyaltyService loyaltyService) {
        super(itemView);
        this.root = itemView;
        this.imageLoader = imageLoader;
        this.loyaltyService = loyaltyService;
    }

    public static LoyaltyCardMiniViewHolder create(ViewGroup container, ImageLoader imageLoader, LoyaltyService loyaltyService) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.loyalty_card_mini_view_holder, container, false);
        return new LoyaltyCardMiniViewHolder(view, imageLoader, loyaltyService);
    }
}
