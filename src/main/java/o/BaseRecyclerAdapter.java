/*
 * Empty abstract base for RecyclerView adapters; it adds no members to RecyclerView.Adapter.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
}
