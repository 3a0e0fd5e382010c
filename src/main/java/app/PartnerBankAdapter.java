/*
 * RecyclerView adapter for the list of partner banks. Each row comes from a PartnerBankListItem in
 * the given list, by position, and shows a title, a logo and a row click listener. Logos load
 * either asynchronously through the ImageLoader by asset UUID or directly from a drawable
 * resource. The adapter holds the list passed to it, so changes to that list affect what is shown.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy;
import ch.melrivel.payment.ui.activities.loadmoney.accounts.BankViewHolder;
import ch.melrivel.scheme.sdk.model.AssetType;

import java.util.List;

import o.ImageLoader;

public final class PartnerBankAdapter extends RecyclerView.Adapter {
    private final ImageLoader imageLoader;
    private final List<PartnerBankListItem> items;

    public PartnerBankAdapter(List<PartnerBankListItem> list, ImageLoader assetImageLoader) {
        this.items = list;
        this.imageLoader = assetImageLoader;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder always producing a BankViewHolder.
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
        PartnerBankListItem item = this.items.get(i);
        ImageView imageView = bankViewHolder.bankLogo;
        // Rows are recycled, so any pending or earlier image load on this ImageView is cleared
        // first. Without this, a slow load for an old row could land in the reused view.
        this.imageLoader.clear(imageView);
        View.OnClickListener onClickListener = item.linkClickListener;
        bankViewHolder.bankItem.setOnClickListener(onClickListener);
        bankViewHolder.title.setText(item.title);
        // The image source is chosen in priority order: an asset UUID wins over a resource ID, and
        // with neither the logo stays hidden. For example, an item with both a UUID and a resource
        // ID loads the UUID icon.
        if (item.imageUuid != null) {
            // 4 is View.INVISIBLE, which hides the logo but keeps its space. The view stays hidden
            // until the loader shows it, and HideStrategy.INVISIBLE is passed for the loader's
            // hiding behaviour.
            imageView.setVisibility(4);
            this.imageLoader.load(AssetType.ICON, item.imageUuid, bankViewHolder.bankLogo, HideStrategy.INVISIBLE);
        } else if (item.imageBackgroundId != null) {
            int intValue = item.imageBackgroundId.intValue();
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), intValue));
            // 0 is View.VISIBLE. A resource drawable is available at once, so the logo is shown
            // right away.
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(4);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // false inflates the row without attaching it, because RecyclerView attaches rows itself.
        return new BankViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_load_money_partner_bank, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
