/*
 * RecyclerView adapter over connection items that picks one of three row layouts per item, a
 * header, an empty-section text or a merchant row, and fills each through its holder's bind. A
 * partial rebind calls update once for each payload that is an item instead of rebinding the row.
 * Only the merchant row holder receives the string resolver, image loader, listener and formatter.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle;

import java.util.List;

import core.ResourceProvider;

public final class UofConnectionsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private final ExpirationInfoFormatter audioStream;
    private final UofConnectionListener listener;
    private final ImageLoader callback;
    private final LayoutInflater inflater;
    private final ResourceProvider stringResolver;
    private final List<UOFConnectionListItem> items;

    public UofConnectionsAdapter(LayoutInflater layoutInflater, UofConnectionListener uofConnectionsAdapterListener, ImageLoader uofConnectionItemCallback, ResourceProvider stringGroup, List<UOFConnectionListItem> list, ExpirationInfoFormatter enablePermissions) {
        this.listener = uofConnectionsAdapterListener;
        this.callback = uofConnectionItemCallback;
        this.stringResolver = stringGroup;
        this.items = list;
        this.inflater = layoutInflater;
        this.audioStream = enablePermissions;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((UOFConnectionViewHolder) viewHolder).bind((UOFConnectionListItem) this.items.get(i));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        // The cast requires every holder made in onCreateViewHolder to be a
        // UOFConnectionViewHolder.
        UOFConnectionViewHolder holder = (UOFConnectionViewHolder) viewHolder;
        // RecyclerView passes an empty payload list when a full rebind is needed.
        if (list.isEmpty()) {
            holder.bind((UOFConnectionListItem) this.items.get(i));
            return;
        }
        // Payload entries of other types are skipped.
        for (Object next : list) {
            if (next instanceof UOFConnectionListItem) {
                holder.update((UOFConnectionListItem) next);
            }
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int i) {
        // A title wins over empty text when both are set, the same order the comparator uses for
        // its tiers.
        UOFConnectionListItem uOFConnectionListItem = (UOFConnectionListItem) this.items.get(i);
        if (uOFConnectionListItem.sectionTitle != null) {
            return 1;
        }
        if (uOFConnectionListItem.emptySectionText != null) {
            return 2;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // Cases follow getItemViewType's return values; 0 and any other value get a merchant row.
        switch (i) {
            case 1:
                // Inflated against the parent for its layout params but not attached, since
                // RecyclerView attaches the row itself.
                SectionTitle title = (SectionTitle) this.inflater.inflate(R.layout.uof_connection_list_header, viewGroup, false);
                holder = new SectionTitleUpdater(title);
                break;
            case 2:
                TextView text = (TextView) this.inflater.inflate(R.layout.uof_connection_list_empty_section, viewGroup, false);
                holder = new UOFConnectionTextBinder(text);
                break;
            default:
                ListRowSubLine row = (ListRowSubLine) this.inflater.inflate(R.layout.uof_connection_list_item, viewGroup, false);
                holder = new ConnectionStateBinder(row, this.stringResolver, this.callback, this.listener, this.audioStream);
                break;
        }
        return holder;
    }
}
