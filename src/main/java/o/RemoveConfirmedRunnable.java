/*
 * Runnable that, when run, tells the wallet card fragment's presenter that removal was confirmed.
 */
package o;

import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBaseFragment;

public final class RemoveConfirmedRunnable implements Runnable {
    private WalletDetailCardBaseFragment walletDetailCardBaseFragment;

    public RemoveConfirmedRunnable(WalletDetailCardBaseFragment walletDetailCardBaseFragment) {
        this.walletDetailCardBaseFragment = walletDetailCardBaseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The presenter is read when run executes, so a presenter replaced after construction is
        // the one called.
        this.walletDetailCardBaseFragment.presenter.onRemoveConfirmed();
    }
}
