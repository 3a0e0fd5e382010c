package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

/** A connection row of the merchant connections list: an update refreshes only its status (onSwipe). */
public abstract class ListRowBinder extends UOFConnectionViewHolder {
    public ListRowBinder(View view) {
        super(view);
    }

    public abstract void onSwipe(UOFConnectionListItem item);

    @Override
    public final void update(UOFConnectionListItem item) {
        onSwipe(item);
    }
}
