/*
 * Base RecyclerView holder for list rows: subclasses bind a row item and handle its selection.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

public abstract class UofConnectionViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(UOFConnectionListItem listItem);

    public abstract void onItemSelected(UOFConnectionListItem listItem);

    public UofConnectionViewHolder(View view) {
        super(view);
    }
}
