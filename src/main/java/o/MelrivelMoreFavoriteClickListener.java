/*
 * Click listener that binds a favorite item to its view holder when it is built. On each click it
 * passes both to the static MelrivelMoreFavoriteItemViewHolder.onNavigationEvent. The clicked View
 * argument is not read, so a single instance belongs to one holder and one item.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFavoriteItemViewHolder;
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem;

public final class MelrivelMoreFavoriteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MelrivelMoreFavoriteItemViewHolder.onNavigationEvent(this.viewHolder, this.item);
    }

    private MelrivelMoreFavoriteItem item;
    private MelrivelMoreFavoriteItemViewHolder viewHolder;

    public MelrivelMoreFavoriteClickListener(MelrivelMoreFavoriteItemViewHolder vh,
                                          MelrivelMoreFavoriteItem item) {
        this.viewHolder = vh;
        this.item = item;
    }
}
