/*
 * Presenter for the marketing screen that turns clicked items into messages opened by its view.
 * Until attachView runs, every call goes to an EmptyMarketingView placeholder, so clicks or action
 * requests made before attachment reach that placeholder and not a real view. attachView swaps in
 * the real view and initializes it. On a fresh start it also selects the coupons tab named in the
 * intent.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketplaceContentMessage;
import ch.melrivel.payment.ui.activities.mobilemarketing.WalletContentMessage;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import javax.inject.Inject;

@ActivityScoped
public class MarketingItemHandler implements MarketingContract.Presenter {

	private MarketingContract.View view;

	@Inject
	public MarketingItemHandler() {
		this.view = new EmptyMarketingView();
	}

	@Override
	public final void onMarketingItemClicked(Object object) {
		// A non-MarketingItem argument throws ClassCastException here. A null item, or an item
		// that is neither a marketplace nor a wallet item, opens nothing.
		MarketingItem item = (MarketingItem) object;
		if (item instanceof MarketplaceItem) {
			this.view.openMessage(
					new MarketplaceContentMessage((MarketplaceItem) item));
			return;
		}
		if (item instanceof WalletItem) {
			this.view.openMessage(
					new WalletContentMessage((WalletItem) item));
		}
	}

	@Override
	public final void requestPrimaryAction() {
		this.view.showPrimaryAction();
	}

	@Override
	public final void requestSecondaryAction() {
		this.view.showSecondaryAction();
	}

	@Override
	public final void attachView(MarketingContract.View view, Intent receiver1,
			Bundle extras) {
		this.view = view;
		view.initialize();
		// The tab is only preselected on first creation, not when state is restored
		if (extras != null) {
			return;
		}
		// If the intent has no COUPONS_TAB extra, selectTab receives null.
		view.selectTab((CouponsTab) receiver1.getSerializableExtra("COUPONS_TAB"));
	}
}
