package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a wallet overview's list; the overview creates and binds its rows.
 */
public abstract class ItemAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
}
