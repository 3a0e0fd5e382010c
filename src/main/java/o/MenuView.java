/*
 * Click listener that ignores the clicked view and forwards the captured holder and item to the
 * static MelrivelMoreFavoriteItemViewHolder.onNavigationEvent.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFavoriteItemViewHolder;
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem;

public final class MenuView implements View.OnClickListener {
    private MelrivelMoreFavoriteItemViewHolder viewHolder;
    private MelrivelMoreFavoriteItem item;
    
    public MenuView(final MelrivelMoreFavoriteItemViewHolder viewHolder, final MelrivelMoreFavoriteItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        MelrivelMoreFavoriteItemViewHolder.onNavigationEvent(this.viewHolder, this.item);
    }
}
