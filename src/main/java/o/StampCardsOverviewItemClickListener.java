/*
 * Click listener bound to one wallet item: any click on its view reports that item to the overview
 * fragment's coordinator presenter. The item is fixed at construction, so each item needs its own
 * listener.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsOverviewFragment;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

public final class StampCardsOverviewItemClickListener implements View.OnClickListener
{
    private StampCardsOverviewFragment fragment;
    private WalletItem item;
    
    public StampCardsOverviewItemClickListener(final StampCardsOverviewFragment fragment, final WalletItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final StampCardsOverviewFragment fragment = this.fragment;
        final WalletItem item = this.item;
        fragment.coordinatorPresenter.onWalletItemClicked(item);
    }
}
