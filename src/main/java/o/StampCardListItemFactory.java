/*
 * List section of marketplace items whose view holders StampCardListViewHolder creates from the
 * parent view group, the section config, and the item view factory and state provider given to the
 * constructor. The section title is the not-activated stamp cards string resource.
 */
package o;

import android.view.ViewGroup;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list.StampCardListViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

public final class StampCardListItemFactory extends ListSection<MarketplaceItem>
{
    private final ItemViewFactory viewHolderFactory;
    private final ItemStateProvider stateProvider;
    
    public StampCardListItemFactory(final SectionConfig<MarketplaceItem> config, final ItemViewFactory viewHolderFactory, final ItemStateProvider stateProvider) {
        super(config);
        this.viewHolderFactory = viewHolderFactory;
        this.stateProvider = stateProvider;
    }
    
    @Override
    public final ListItemViewHolder<MarketplaceItem> createViewHolder(final ViewGroup viewGroup, final SectionConfig<MarketplaceItem> config) {
        final ViewGroup viewGroup2 = viewGroup;
        final StampCardListItemFactory stampCardListItemFactory = this;
        // A new holder is built on each call; both constructor collaborators are passed through
        // unchanged.
        return StampCardListViewHolder.create(viewGroup2, stampCardListItemFactory.viewHolderFactory, config, stampCardListItemFactory.stateProvider);
    }
    
    @Override
    public final int getTitleRes() {
        return R.string.pkapp_stampcardNotActivated_sectionTitle;
    }
}
