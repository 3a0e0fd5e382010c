package ch.melrivel.payment.ui.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * RecyclerView holder whose @BindView fields are bound by ButterKnife against the item view; a
 * holder without bindings (a plain footer) is used as it is.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
