/*
 * Forwards a click on a list row to the view holder's static onItemClicked handler, passing the
 * holder and item captured at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreItemViewHolder;
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem;

public final class MelrivelMoreClickListener implements View.OnClickListener {
   private MelrivelMoreItemViewHolder viewHolder;
   private MelrivelMoreListItem item;

   public MelrivelMoreClickListener(MelrivelMoreItemViewHolder viewHolder, MelrivelMoreListItem item) {
      this.viewHolder = viewHolder;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      MelrivelMoreItemViewHolder.onItemClicked(this.viewHolder, this.item);
   }
}
