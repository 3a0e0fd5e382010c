package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

/** The view of the activated coupons list. */
public interface ActivatedCouponsView extends CouponsContract.View<WalletItem> {
}
