/*
 * Click listener that sends every click to the static GiftViewHolder.bindGift, with the holder and
 * list item captured at construction.
 */
package o;

import common.GiftListItem;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.giftbrowser.list.GiftViewHolder;

public final class GiftViewHolderClickListener implements View.OnClickListener {

    private GiftViewHolder holder;
    private GiftListItem giftId;

    public GiftViewHolderClickListener(GiftViewHolder holder, GiftListItem giftId) {
        this.holder = holder;
        this.giftId = giftId;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the item bound is the one fixed when the listener was
        // created.
        GiftViewHolder.bindGift(holder, giftId);
    }
}
