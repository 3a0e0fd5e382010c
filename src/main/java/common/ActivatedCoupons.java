package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

/** The list of activated coupons (the user's wallet items). */
public interface ActivatedCoupons {

    interface Presenter extends CouponsContract.Presenter<WalletItem>, Mvp.Presenter {
    }
}
