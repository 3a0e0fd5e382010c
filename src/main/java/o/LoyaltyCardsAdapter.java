/*
 * Shows the available loyalty programs in a RecyclerView through ListAdapter, which compares each
 * submitted list with DIFF and rebinds only the rows that changed. Each row holder is built with
 * the shared asset loader and with the coordinator's onNavigationEvent as its click callback.
 * Binding hands the holder the program at that position.
 */
package o;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ch.melrivel.payment.ui.activities.loyaltycards.list.LoyaltyCardListViewHolder;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.Objects;

/**
 * The available loyalty programs, one row each; a tapped program goes to the coordinator.
 */
public class LoyaltyCardsAdapter extends ListAdapter<MerchantLoyaltyResponse, LoyaltyCardListViewHolder> {
    /**
     * Two rows are the same program when their programUuid values are equal, and Objects.equals
     * also treats two null ids as one row. A matched row is rebound only when
     * MerchantLoyaltyResponse's equals returns false.
     */
    private static final DiffUtil.ItemCallback<MerchantLoyaltyResponse> DIFF = new DiffUtil.ItemCallback<MerchantLoyaltyResponse>() {
        @Override
        public boolean areItemsTheSame(@NonNull MerchantLoyaltyResponse oldItem, @NonNull MerchantLoyaltyResponse newItem) {
            return Objects.equals(oldItem.programUuid, newItem.programUuid);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MerchantLoyaltyResponse oldItem, @NonNull MerchantLoyaltyResponse newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final AssetLoader assetLoader;
    private final Router.Coordinator coordinator;

    public LoyaltyCardsAdapter(AssetLoader assetLoader, Router.Coordinator coordinator) {
        super(DIFF);
        this.assetLoader = assetLoader;
        this.coordinator = coordinator;
    }

    @NonNull
    @Override
    public LoyaltyCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return LoyaltyCardListViewHolder.create(parent, assetLoader, coordinator::onNavigationEvent);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyCardListViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
