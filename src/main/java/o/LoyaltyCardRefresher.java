/*
 * A Runnable that tells the loyalty-card activation fragment's presenter that the error dialog was
 * closed. The fragment must be non-null when run executes.
 */
package o;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

public final class LoyaltyCardRefresher implements Runnable {
    private LoyaltyCardActivateFragment fragment;

    @Override
    public final void run() {
        this.fragment.presenter.onErrorDialogClosed();
    }

    public LoyaltyCardRefresher(LoyaltyCardActivateFragment loyaltyCardActivateFragment) {
        this.fragment = loyaltyCardActivateFragment;
    }
}
