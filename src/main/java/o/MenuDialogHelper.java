/*
 * RecyclerView adapter that shows one row per integer in the list. Each row is inflated from the
 * stamp-card list item layout and shows the number in the numberOfStamps text. The context is
 * taken from the inflater, so string resources resolve in that inflater's context.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;

import java.util.List;

public final class MenuDialogHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The list is kept as given, not copied, so outside changes must be followed by adapter
     * notifications. Entries must not be null, because binding calls toString on them.
     */
    private final List<Integer> items;
    
    public MenuDialogHelper(final LayoutInflater inflater, final List<Integer> items) {
        this.inflater = inflater;
        this.context = inflater.getContext();
        this.items = items;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The view type argument is ignored, so every row uses the same layout and the same holder
        // class.
        return new StampCountViewHolder(this.inflater.inflate(R.layout.transaction_detail_stamp_cards_list_item, viewGroup, false));
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        ((TextView)viewHolder.itemView.findViewById(R.id.numberOfStamps)).setText(this.context.getString(ch.bcv.melrivel.R.string.pkapp_transactionDetail_text_numberOfStamps, this.items.get(n).toString()));
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
