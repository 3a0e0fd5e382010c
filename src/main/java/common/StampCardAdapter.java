/*
 * Shows a list of stamp counts as RecyclerView rows. onCreateViewHolder inflates one row layout
 * per holder, and each holder looks up its text view once. onBindViewHolder writes the count at
 * the row's position into a formatted string resource.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;

import java.util.List;

/**
 * The stamp cards a transaction added stamps to, each shown with its number of stamps.
 */
public class StampCardAdapter extends RecyclerView.Adapter<StampCardAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * One entry per row, read on every count and bind rather than copied, so the row count follows
     * the list's current size.
     */
    private final List<Integer> stampCards;

    public StampCardAdapter(LayoutInflater inflater, List<Integer> stampCards) {
        this.inflater = inflater;
        this.stampCards = stampCards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.transaction_detail_stamp_cards_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The count is made a string before formatting, so an entry of 3 fills the resource's
        // placeholder with "3".
        holder.numberOfStamps.setText(holder.itemView.getContext().getString(
                R.string.pkapp_transactionDetail_text_numberOfStamps, String.valueOf(stampCards.get(position))));
    }

    @Override
    public int getItemCount() {
        return stampCards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView numberOfStamps;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that each bind only sets text.
            numberOfStamps = itemView.findViewById(R.id.numberOfStamps);
        }
    }
}
