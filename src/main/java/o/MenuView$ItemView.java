/*
 * Click listener that ignores the clicked view and calls the static
 * MelrivelMoreFeaturedItemViewHolder.extraCallback with the holder and item captured when the
 * listener was built.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFeaturedItemViewHolder;
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem;

public final class MenuView$ItemView implements View.OnClickListener {
    private MelrivelMoreFeaturedItemViewHolder viewHolder;
    private MelrivelMoreFeaturedItem item;
    
    public MenuView$ItemView(final MelrivelMoreFeaturedItemViewHolder viewHolder, final MelrivelMoreFeaturedItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        MelrivelMoreFeaturedItemViewHolder.extraCallback(this.viewHolder, this.item);
    }
}
