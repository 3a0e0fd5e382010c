/*
 * Runnable that, when run, calls onMessageChannelReady on the scanner fragment's presenter, which
 * is read at run time rather than when the runnable is created.
 */
package o;

import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardScannerFragment;

public final class getStateCount implements Runnable {
    private LoyaltyCardScannerFragment onMessageChannelReady;

    public getStateCount(LoyaltyCardScannerFragment loyaltyCardScannerFragment) {
        this.onMessageChannelReady = loyaltyCardScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.onMessageChannelReady.presenter.onMessageChannelReady();
    }
}
