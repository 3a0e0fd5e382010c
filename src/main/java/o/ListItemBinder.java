package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

/** A text row of the merchant connections list: bindItem shows an item, bindSectionText refreshes it. */
public abstract class ListItemBinder<T extends UOFConnectionListItem> extends UOFConnectionViewHolder {
    public ListItemBinder(View view) {
        super(view);
    }

    public abstract void bindItem(T item);

    public abstract void bindSectionText(T item);

    @SuppressWarnings("unchecked")
    @Override
    public final void bind(UOFConnectionListItem item) {
        bindItem((T) item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void update(UOFConnectionListItem item) {
        bindSectionText((T) item);
    }
}
