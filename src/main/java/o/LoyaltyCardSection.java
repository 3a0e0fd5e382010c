/*
 * List section for merchant loyalty responses. Each row's view holder is made by
 * LoyaltyCardListViewHolder from the parent, the title resource given at construction and the item
 * listener, while the section heading is a fixed string resource.
 */
package o;

import android.view.ViewGroup;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.loyaltycards.list.LoyaltyCardListViewHolder;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

public final class LoyaltyCardSection extends ListSection<MerchantLoyaltyResponse> {
    private final StringRes titleRes;

    public LoyaltyCardSection(final StringRes titleRes, final ItemListener<MerchantLoyaltyResponse> extraViewFactory) {
        super(extraViewFactory);
        this.titleRes = titleRes;
    }

    @Override
    protected final ItemViewHolder<MerchantLoyaltyResponse> createViewHolder(final ViewGroup viewGroup, final ItemListener<MerchantLoyaltyResponse> listener) {
        return LoyaltyCardListViewHolder.create(viewGroup, this.titleRes, listener);
    }

    /**
     * Fixed heading, independent of titleRes, which reaches only the row view holders.
     */
    @Override
    protected final int getSectionTitle() {
        return R.string.pkapp_loyaltiesRegister_sectionTitle;
    }
}
