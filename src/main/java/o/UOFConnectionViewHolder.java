package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

/**
 * A row of the merchant connections list: bind shows an item, update refreshes the row with a
 * changed item (a payload of the adapter).
 */
public abstract class UOFConnectionViewHolder extends RecyclerView.ViewHolder {
    public UOFConnectionViewHolder(View view) {
        super(view);
    }

    public abstract void bind(UOFConnectionListItem item);

    public abstract void update(UOFConnectionListItem item);
}
