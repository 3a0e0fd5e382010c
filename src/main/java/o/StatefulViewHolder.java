package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row that binds its views and hands its item to the StateHolder when tapped.
 */
public abstract class StatefulViewHolder<T> extends RecyclerView.ViewHolder {
    private final StateHolder<T> stateHolder;
    private T item;

    protected StatefulViewHolder(View itemView, StateHolder<T> stateHolder) {
        super(itemView);
        this.stateHolder = stateHolder;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(view -> {
            if (item != null) {
                this.stateHolder.onItemSelected(item);
            }
        });
    }

    public void bind(T item) {
        this.item = item;
    }
}
